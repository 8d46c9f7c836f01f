/*
 * Loads a layout of six wheels, hides the hour, minute and second wheels, and lets the user pick a
 * year, month and day that OnListener receives. The year wheel spans 1970 to fifty years past the
 * current year, and the labels carry unit suffixes. Values come from wheel indices, not from the
 * labels. Changing the year or month rebuilds the day wheel for that month, and setDate sets the
 * year and month, rebuilds, then clamps the day. The hidden wheels are still filled and set to the
 * current time, but onClick never reads them.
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

public final class DateTimeDialog1 {

    /**
     * Callback for the date buttons; no time fields are passed.
     */
    public interface OnListener {

        /**
         * Year is the wheel index plus 1970; month and day are 1-based.
         */
        void onSelected(BaseDialog dialog, int year, int month, int day);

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

        // Every year index counts from this year, so index 0 shows 1970.
        private final int mStartYear = 1970;
        // Replaced in the constructor by the current year plus 50 before the year list is built.
        private int mEndYear = 2050;

        private OnListener mListener;

        // When true, either button closes the dialog before the listener is called.
        private boolean mAutoDismiss = true;

        public Builder(FragmentActivity activity) {
            super(activity);

            // Sets the layout before any lookup below; the six-wheel layout is used and the time
            // wheels are hidden.
            setContentView(R.layout.dialog_date_time);
            Calendar calendar = Calendar.getInstance();
            // The list reaches fifty years ahead, so future dates can be chosen and setYear clamps
            // only beyond that point.
            mEndYear = calendar.get(Calendar.YEAR)+50;
            mTitleView = findViewById(R.id.tv_date_title);
            mCancelView = findViewById(R.id.tv_date_cancel);
            mConfirmView = findViewById(R.id.tv_date_confirm);
            mYearView = findViewById(R.id.loopview1);
            mMonthView = findViewById(R.id.loopview2);
            mDayView = findViewById(R.id.loopview3);
            mHhView = findViewById(R.id.loopview4);
            mMmView = findViewById(R.id.loopview5);
            mSsView = findViewById(R.id.loopview6);
            // Hidden wheels keep their adapters and selections; only their visibility changes.
            mHhView.setVisibility(View.GONE);
            mMmView.setVisibility(View.GONE);
            mSsView.setVisibility(View.GONE);


            // Years, months and days get unit suffixes for display; onClick reads only the
            // indices.
            final List<String> yearList = new ArrayList<>(10);
            for (int i = mStartYear; i <= mEndYear; i++) {
                yearList.add(i + "年");
            }
            final List<String> monthList = new ArrayList<>(12);
            for (int i = 1; i <= 12; i++) {
                monthList.add(i + "月");
            }
            mYearView.setAdapter(new ArrayWheelAdapter<>(yearList));
            mMonthView.setAdapter(new ArrayWheelAdapter<>(monthList));
            // Scrolling either wheel rebuilds the day list, so February, for example, offers 28 or
            // 29 entries depending on the year.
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
            // month's length.
            int monthMaxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            final List<String> dayList = new ArrayList<>();
            for (int i = 1; i <= monthMaxDay; i++) {
                dayList.add(i + "日");
            }
            mDayView.setAdapter(new ArrayWheelAdapter<>(dayList));
            // Setting the year and month before the day ties setDay's clamp to the current month's
            // list.
            setYear(calendar.get(Calendar.YEAR));
            setMonth(calendar.get(Calendar.MONTH) + 1);
            setDay(calendar.get(Calendar.DATE));
            // The time wheels are filled and set even though hidden, so setHh, setMm and setSs
            // still have lists to act on.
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

            // The current time string must split on colons into at least three numeric parts, or
            // an exception is thrown here.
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

        // Hides the day wheel only; onClick still passes its current item plus one as the day.
        public Builder setIgnoreDay() {
            mDayView.setVisibility(View.GONE);
            return this;
        }

        // Non-positive millis are ignored; a positive value becomes a yyyyMMdd string in the
        // default time zone.
        public Builder setDate(long millis) {
            if (millis > 0) {
                setDate(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(millis)));
            }
            return this;
        }

        public Builder setDate(String date) {
            // The eight-digit form is read at offsets 0, 4 and 6, and the dashed form at 0, 5 and
            // 8. Any other string changes nothing, and null throws NullPointerException.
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

        // Installs the day list for the selected year and month.
        private void refreshDayList() {
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // Pinning the day to 1 keeps, say, a 31st from rolling April into May before the month
            // length is read. The 0-based month index feeds Calendar directly.
            calendar.set(mYearView.getCurrentItem() + mStartYear, mMonthView.getCurrentItem(), 1);
            int monthMaxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            final List<String> dayList = new ArrayList<>(monthMaxDay);
            for (int i = 1; i <= monthMaxDay; i++) {
                dayList.add(i + "日");
            }
            mDayView.setAdapter(new ArrayWheelAdapter<>(dayList));
        }

        public Builder setYear(String year) {
            return setYear(Integer.valueOf(year));
        }

        // Clamps the index into the list, so a year before 1970 selects 1970 and one beyond the
        // end selects the current year plus 50.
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

        // Month 0 or less selects January; 13 or more selects December.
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

        // Clamps against the day list installed at the time of the call; with 30 entries,
        // setDay(31) picks the 30th.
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

        // Negative values select item 0; anything else is used as the index unchanged.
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

        // Same rule as setHh, for the hidden minute wheel.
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

        // Same rule as setHh, for the hidden second wheel.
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
            // dismiss runs before the null-listener check, so auto dismiss closes the dialog even
            // without a listener.
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener == null) {
                return;
            }
            // Only three values are sent: the year index plus 1970, the month index plus one and
            // the day index plus one. Taps on other views do nothing.
            if (v == mConfirmView) {
                mListener.onSelected(getDialog(),
                        mYearView.getCurrentItem() + mStartYear,
                        mMonthView.getCurrentItem() + 1,
                        mDayView.getCurrentItem() + 1
                );
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }
}
