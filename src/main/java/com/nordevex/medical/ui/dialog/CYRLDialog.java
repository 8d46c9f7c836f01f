/*
 * Shows a CalendarView in a dialog; the three date fields start at today and follow every day the
 * user taps, and confirm formats whatever they hold at that moment. Either button dismisses the
 * dialog before the listener hears of it.
 */
package com.nordevex.medical.ui.dialog;

import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hjq.dialog.base.BaseDialog;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyDialogFragment;

import java.util.Calendar;
import java.util.Locale;

/**
 * Month calendar for picking the day a medication starts; it opens on today and reports the
 * chosen day as "yyyy-MM-dd".
 */
public final class CYRLDialog {

    public interface OnListener {

        /** startTime is "yyyy-MM-dd", e.g. "2024-03-05". */
        void onSelected(BaseDialog dialog, String startTime);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener, CalendarView.OnDateChangeListener {

        private final TextView mCancelView;
        private final TextView mConfirmView;

        /**
         * Last chosen day, month 0-based; written only in the constructor and in
         * onSelectedDayChange.
         */
        private int mYear;
        private int mMonth;
        private int mDay;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_cyrl);
            mCancelView = findViewById(R.id.tv_cyrl_cancel);
            mConfirmView = findViewById(R.id.tv_cyrl_confirm);
            CalendarView calendarView = findViewById(R.id.cv_cyrl_calendar);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
            calendarView.setOnDateChangeListener(this);

            Calendar today = Calendar.getInstance();
            // The fields are seeded with the same day the calendar shows, so confirming without a
            // tap reports today.
            calendarView.setDate(today.getTimeInMillis());
            mYear = today.get(Calendar.YEAR);
            mMonth = today.get(Calendar.MONTH);
            mDay = today.get(Calendar.DAY_OF_MONTH);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /** month is 0-based here, as in java.util.Calendar. */
        @Override
        public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
            mYear = year;
            mMonth = month;
            mDay = dayOfMonth;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            // Without a listener the click only closes the dialog.
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                // Adds 1 to the 0-based month and zero-pads, so month 0 and day 7 give "-01-07"
                // after the four-digit year; Locale.CHINA keeps the digits ASCII whatever the
                // device locale.
                mListener.onSelected(getDialog(),
                        String.format(Locale.CHINA, "%04d-%02d-%02d", mYear, mMonth + 1, mDay));
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }
}
