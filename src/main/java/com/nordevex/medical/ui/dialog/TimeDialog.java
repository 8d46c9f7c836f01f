/*
 * Bottom-sheet time picker. The constructor inflates a three-wheel layout, fills the wheels with
 * two-digit labels for 24 hours and for 60 minutes and seconds, and scrolls them to the device's
 * current time. When confirm is pressed, onClick dismisses the dialog and passes the three
 * selected wheel positions to the listener as hour, minute and second. That works only because
 * each label list is built so that its index equals the number it shows.
 */
package com.nordevex.medical.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.hjq.dialog.base.BaseDialog;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom time picker with hour (0..23), minute and second (0..59) wheels; it opens on the current
 * time.
 */
public final class TimeDialog {

    public interface OnListener {

        /**
         * hour is 0..23 and minute and second are 0..59, taken straight from the wheel positions.
         */
        void onSelected(BaseDialog dialog, int hour, int minute, int second);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private final WheelView mHourView;
        private final WheelView mMinuteView;
        private final WheelView mSecondView;

        /**
         * Optional; while it is null, both buttons only close the dialog.
         */
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_wheel3);
            // Bottom gravity, full width and the bottom animation style make the dialog slide up
            // as a sheet across the screen.
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setAnimStyle(R.style.BottomDialog_Animation);
            mTitleView = findViewById(R.id.tv_wheel_title);
            mCancelView = findViewById(R.id.tv_wheel_cancel);
            mConfirmView = findViewById(R.id.tv_wheel_confirm);
            mHourView = findViewById(R.id.wv_wheel1);
            mMinuteView = findViewById(R.id.wv_wheel2);
            mSecondView = findViewById(R.id.wv_wheel3);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);

            mHourView.setAdapter(new ArrayWheelAdapter<>(numbers(24, "时")));
            mMinuteView.setAdapter(new ArrayWheelAdapter<>(numbers(60, "分")));
            mSecondView.setAdapter(new ArrayWheelAdapter<>(numbers(60, "秒")));
            // Calendar fields use the same 0-based ranges as the label lists, so 14:05:30 selects
            // items 14, 5 and 30, which read 14时, 05分 and 30秒.
            Calendar now = Calendar.getInstance();
            mHourView.setCurrentItem(now.get(Calendar.HOUR_OF_DAY));
            mMinuteView.setCurrentItem(now.get(Calendar.MINUTE));
            mSecondView.setCurrentItem(now.get(Calendar.SECOND));
        }

        /** "00" + unit .. (count - 1) + unit, two digits each; the index is the value. */
        private static List<String> numbers(int count, String unit) {
            List<String> list = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                // Pads single digits: i = 7 gives "07" + unit, and i = 12 gives "12" + unit.
                list.add((i < 10 ? "0" + i : "" + i) + unit);
            }
            return list;
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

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
            // The dialog is dismissed before the listener runs; the wheel positions are still read
            // from the views afterwards.
            dismiss();
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                mListener.onSelected(getDialog(),
                        mHourView.getCurrentItem(),
                        mMinuteView.getCurrentItem(),
                        mSecondView.getCurrentItem());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }
}
