/*
 * Builds a modal picker with six scroll wheels for year, month, day, hour, minute and second, and
 * reports the user's choice through OnListener. The constructor fills each wheel and preselects
 * the current date and time. Scrolling the year or month wheel rebuilds the day wheel, so the day
 * count follows the chosen month. Every value is held only as a wheel index and becomes a number
 * in onClick, by adding the start year for years and one for months and days. The setters clamp
 * their input to wheel indices, and setDate must rebuild the day list before it picks the day.
 */
package com.nordevex.medical.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.hjq.dialog.base.BaseDialog;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyDialogFragment;
import com.nordevex.medical.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateTimeDialog {

    /**
     * Callback for the two buttons; the dialog passed in is whatever getDialog returns at click
     * time.
     */
    public interface OnListener {

        /**
         * Month and day arrive 1-based, hours 0 to 23, and minutes and seconds 0 to 59, all taken
         * from wheel positions rather than from the label text.
         */
        void onSelected(BaseDialog dialog, int year, int month, int day, int hh, int mm, int ss);

        void onCancel(BaseDialog dialog);
    }

    @SuppressWarnings({"unused", "UnusedReturnValue", "FieldCanBeLocal"})
    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private final WheelView mYearView;
        private final WheelView mMonthView;
        private final WheelView mDayView;

        private final WheelView mHhView;
        private final WheelView mMmView;
        private final WheelView mSsView;

        // Year of the first wheel item; every year index is offset from it, so index 0 is 1970.
        private final int mStartYear = 1970;
        // Last listed year; the constructor replaces it with the current calendar year before it
        // builds the list.
        private int mEndYear = 2021;

        private OnListener mListener;

        // When true, either button closes the dialog before the listener runs.
        private boolean mAutoDismiss = true;

        public Builder(FragmentActivity activity) {
            super(activity);

            // The layout must be set first, because every findViewById below looks up its wheels
            // and buttons in it.
            setContentView(R.layout.dialog_date_time);
            Calendar calendar = Calendar.getInstance();
            // The year wheel ends at the current year, so setYear clamps any later year to it.
            mEndYear = calendar.get(Calendar.YEAR);
            mTitleView = findViewById(R.id.tv_date_title);
            mCancelView = findViewById(R.id.tv_date_cancel);
            mConfirmView = findViewById(R.id.tv_date_confirm);
            mYearView = findViewById(R.id.loopview1);
            mMonthView = findViewById(R.id.loopview2);
            mDayView = findViewById(R.id.loopview3);
            mHhView = findViewById(R.id.loopview4);
            mMmView = findViewById(R.id.loopview5);
            mSsView = findViewById(R.id.loopview6);


            // The trailing separators are for display only; onClick never parses the labels.
            final List<String> yearList = new ArrayList<>(10);
            for (int i = mStartYear; i <= mEndYear; i++) {
                yearList.add(i + "-");
            }
            final List<String> monthList = new ArrayList<>(12);
            for (int i = 1; i <= 12; i++) {
                monthList.add(i + "-");
            }
            mYearView.setAdapter(new ArrayWheelAdapter<>(yearList));
            mMonthView.setAdapter(new ArrayWheelAdapter<>(monthList));
            // Scrolling the year or month rebuilds the day wheel; for example, moving from January
            // to February 2021 shrinks it from 31 to 28 items.
            mYearView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    refreshDayList();
                }
            });
            mMonthView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    refreshDayList();
                }
            });


            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
            // calendar still holds the present moment, so the first day list has the current
            // month's length until the year or month changes.
            int monthMaxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            final List<String> dayList = new ArrayList<>();
            for (int i = 1; i <= monthMaxDay; i++) {
                dayList.add(i + "");
            }
            mDayView.setAdapter(new ArrayWheelAdapter<>(dayList));
            // Year and month are selected before the day so that setDay clamps against this
            // month's list; Calendar months are 0-based, hence the plus one.
            setYear(calendar.get(Calendar.YEAR));
            setMonth(calendar.get(Calendar.MONTH) + 1);
            setDay(calendar.get(Calendar.DATE));


            // Hour labels run 0 to 23 and minute and second labels 0 to 59, so each wheel index
            // equals the value it shows.
            final List<String> listHH = new ArrayList<>();
            for (int i = 0; i <= 23; i++) {
                listHH.add(i + ":");
            }
            final List<String> listMM = new ArrayList<>();
            for (int i = 0; i <= 59; i++) {
                listMM.add(i + ":");
            }

            final List<String> listSS = new ArrayList<>();
            for (int i = 0; i <= 59; i++) {
                listSS.add(i + "");
            }

            mHhView.setAdapter(new ArrayWheelAdapter<>(listHH));
            mMmView.setAdapter(new ArrayWheelAdapter<>(listMM));
            mSsView.setAdapter(new ArrayWheelAdapter<>(listSS));

            // The current time string is split on colons, and its first three parts are read as
            // hour, minute and second. Fewer than three parts throws
            // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
            String newTimeStr = TimeUtils.getNowTime();
            String[] split = newTimeStr.split(":");
            setHh(split[0]);
            setMm(split[1]);
            setSs(split[2]);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        // Only hides the day wheel; onClick still reports its current item plus one as the day.
        public Builder setIgnoreDay() {
            mDayView.setVisibility(View.GONE);
            return this;
        }

        // Zero or negative millis leave the selection unchanged; otherwise the instant is
        // formatted as yyyyMMdd in the default time zone and routed through the string form.
        public Builder setDate(long millis) {
            if (millis > 0) {
                setDate(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(millis)));
            }
            return this;
        }

        // Accepts "yyyyMMdd" or "yyyy-MM-dd" and ignores any other string. Null throws
        // NullPointerException. The day list is rebuilt for the given year and month before the
        // day is clamped against it.
        public Builder setDate(String date) {
            // Substring offsets pick the fields from each form; for example, 20210315 gives year
            // 2021, month 03 and day 15, and 2021-03-15 skips the dashes at positions 4 and 7.
            // Integer.valueOf accepts the leading zeros.
            if (date.matches("\\d{8}")) {
                setYear(date.substring(0, 4));
                setMonth(date.substring(4, 6));
                refreshDayList();
                setDay(date.substring(6, 8));
            } else if (date.matches("\\d{4}-\\d{2}-\\d{2}")) {
                setYear(date.substring(0, 4));
                setMonth(date.substring(5, 7));
                refreshDayList();
                setDay(date.substring(8, 10));
            }
            return this;
        }

        // Rebuilds the day wheel from the current items of the year and month wheels; the month
        // index goes straight to Calendar because both count from 0.
        private void refreshDayList() {
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // The day is pinned to 1 so that today's day cannot overflow into the next
            // month. For example, the 31st set into February would roll over to March.
            // February 2020 gives 29 and February 2021 gives 28.
            calendar.set(mYearView.getCurrentItem() + mStartYear, mMonthView.getCurrentItem(), 1);
            int monthMaxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Labels start at 1, so day index i shows day i plus one.
            final List<String> dayList = new ArrayList<>(monthMaxDay);
            for (int i = 1; i <= monthMaxDay; i++) {
                dayList.add(i + "");
            }
            mDayView.setAdapter(new ArrayWheelAdapter<>(dayList));
        }

        public Builder setYear(String year) {
            return setYear(Integer.valueOf(year));
        }

        // Converts a year to its wheel index and clamps it into range; for example, 1960 gives
        // index -10 and selects 1970, and a year past the end selects the last item, the current
        // year.
        public Builder setYear(int year) {
            int yearIndex = year - mStartYear;
            if (yearIndex < 0) {
                yearIndex = 0;
            } else if (yearIndex > mYearView.getItemsCount() - 1) {
                yearIndex = mYearView.getItemsCount() - 1;
            }
            mYearView.setCurrentItem(yearIndex);
            return this;
        }

        public Builder setMonth(String month) {
            return setMonth(Integer.valueOf(month));
        }

        // Clamps to the month list, so 0 selects January and 13 selects December.
        public Builder setMonth(int month) {
            int monthIndex = month - 1;
            if (monthIndex < 0) {
                monthIndex = 0;
            } else if (monthIndex > mMonthView.getItemsCount() - 1) {
                monthIndex = mMonthView.getItemsCount() - 1;
            }
            mMonthView.setCurrentItem(monthIndex);
            return this;
        }

        public Builder setDay(String day) {
            return setDay(Integer.valueOf(day));
        }

        // Clamps against the day list installed at the time of the call, so with a 28-item list
        // setDay(31) selects the 28th.
        public Builder setDay(int day) {
            int dayIndex = day - 1;
            if (dayIndex < 0) {
                dayIndex = 0;
            } else if (dayIndex > mDayView.getItemsCount() - 1) {
                dayIndex = mDayView.getItemsCount() - 1;
            }
            mDayView.setCurrentItem(dayIndex);
            return this;
        }

        public Builder setHh(String day) {
            return setHh(Integer.valueOf(day));
        }

        // Negative input selects item 0; any other value goes to the wheel unchanged as the index,
        // which equals the hour.
        public Builder setHh(int day) {
            if (day < 0) {
                mHhView.setCurrentItem(0);
            } else {
                mHhView.setCurrentItem(day);
            }
            return this;
        }

        public Builder setMm(String day) {
            return setMm(Integer.valueOf(day));
        }

        // Same rule as setHh, applied to the minute wheel.
        public Builder setMm(int day) {
            if (day < 0) {
                mMmView.setCurrentItem(0);
            } else {
                mMmView.setCurrentItem(day);
            }
            return this;
        }

        public Builder setSs(String day) {
            return setSs(Integer.valueOf(day));
        }

        // Same rule as setHh, applied to the second wheel.
        public Builder setSs(int day) {
            if (day < 0) {
                mSsView.setCurrentItem(0);
            } else {
                mSsView.setCurrentItem(day);
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            // Dismissal comes first, so with auto dismiss on, the dialog closes even when no
            // listener is set.
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener == null) {
                return;
            }
            // Converts indices back to values; for example, year index 51 gives 2021 and month
            // index 0 gives 1. Clicks on any view other than the two buttons are ignored.
            if (v == mConfirmView) {
                mListener.onSelected(getDialog(),
                        mYearView.getCurrentItem() + mStartYear,
                        mMonthView.getCurrentItem() + 1,
                        mDayView.getCurrentItem() + 1,
                        mHhView.getCurrentItem(),
                        mMmView.getCurrentItem(),
                        mSsView.getCurrentItem()
                );
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }
}
