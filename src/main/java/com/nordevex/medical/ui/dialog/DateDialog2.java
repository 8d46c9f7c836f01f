/*
 * Builds a bottom sheet of year, month and day wheels whose positions are the date: year is
 * position + 1900, month and day are position + 1. The day wheel is rebuilt from a Calendar in the
 * constructor and whenever a year or month is selected, so its length follows the chosen month,
 * and confirm converts the three positions back into numbers after dismissing.
 */
package com.nordevex.medical.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.hjq.dialog.base.BaseDialog;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom date picker with year, month and day wheels, from 1900 up to this year; it opens on
 * today.
 */
public final class DateDialog2 {

    /** month and day are 1-based. */
    public interface OnListener {

        void onSelected(BaseDialog dialog, int year, int month, int day);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        /**
         * Year of wheel position 0; every year position is converted by adding or subtracting
         * this.
         */
        private static final int START_YEAR = 1900;

        private final TextView mTitleView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private final WheelView mYearView;
        private final WheelView mMonthView;
        private final WheelView mDayView;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_wheel3);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setAnimStyle(R.style.BottomDialog_Animation);
            mTitleView = findViewById(R.id.tv_wheel_title);
            mCancelView = findViewById(R.id.tv_wheel_cancel);
            mConfirmView = findViewById(R.id.tv_wheel_confirm);
            mYearView = findViewById(R.id.wv_wheel1);
            mMonthView = findViewById(R.id.wv_wheel2);
            mDayView = findViewById(R.id.wv_wheel3);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);

            Calendar today = Calendar.getInstance();
            List<String> years = new ArrayList<>();
            // Lists every year from 1900 to the current one inclusive, so the wheel has the
            // current year minus 1899 entries and no future years.
            for (int i = START_YEAR; i <= today.get(Calendar.YEAR); i++) {
                years.add(i + "年");
            }
            List<String> months = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                months.add(i + "月");
            }
            mYearView.setAdapter(new ArrayWheelAdapter<>(years));
            mMonthView.setAdapter(new ArrayWheelAdapter<>(months));
            // Calendar.MONTH is 0-based, matching position 0 of the "1月" entry, so it needs no
            // adjustment.
            mYearView.setCurrentItem(today.get(Calendar.YEAR) - START_YEAR);
            mMonthView.setCurrentItem(today.get(Calendar.MONTH));
            // The day list must exist before the day position is set, and DAY_OF_MONTH is 1-based,
            // hence the - 1.
            refreshDays();
            mDayView.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);

            // One listener serves both wheels because a change of either can change the number of
            // days, e.g. February in a leap year.
            OnItemSelectedListener listener = new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    refreshDays();
                }
            };
            mYearView.setOnItemSelectedListener(listener);
            mMonthView.setOnItemSelectedListener(listener);
        }

        /** Gives the day wheel as many days as the chosen month has (the chosen day is kept or clamped). */
        private void refreshDays() {
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time, and day 1 keeps set() from rolling into the next
            // month, so the maximum read is that of the chosen month: 29 for a leap-year February,
            // 28 otherwise.
            calendar.clear();
            calendar.set(mYearView.getCurrentItem() + START_YEAR, mMonthView.getCurrentItem(), 1);
            int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            List<String> days = new ArrayList<>();
            for (int i = 1; i <= max; i++) {
                days.add(i + "日");
            }
            mDayView.setAdapter(new ArrayWheelAdapter<>(days));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        /**
         * setConfirm and setCancel change only the text; unlike InputDialog they never hide a
         * button.
         */
        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            // Without a listener the click only closes the dialog.
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                // Positions are turned back into a 1-based month and day, e.g. month position 11
                // gives 12, and the year gets START_YEAR added.
                mListener.onSelected(getDialog(),
                        mYearView.getCurrentItem() + START_YEAR,
                        mMonthView.getCurrentItem() + 1,
                        mDayView.getCurrentItem() + 1);
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }
}
