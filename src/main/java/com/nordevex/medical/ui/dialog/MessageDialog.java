/*
 * Builds a centered question dialog on top of MyDialogFragment.Builder. The constructor inflates
 * the layout and makes the builder itself the click listener of both buttons. The chained setters
 * then fill in text, colour and visibility. onClick closes the dialog before telling the optional
 * OnListener which button was pressed. The setters act directly on the inflated views, so after
 * construction they can be called in any order.
 */
package com.nordevex.medical.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hjq.dialog.base.BaseDialog;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyDialogFragment;

/**
 * Question dialog: an optional title, a message, and cancel / confirm buttons.
 */
public final class MessageDialog {

    /**
     * Receives the button result; each callback gets the dialog that has just been dismissed.
     */
    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        /**
         * Optional; while it is null, a button press only closes the dialog.
         */
        private OnListener mListener;

        /**
         * Both buttons share this builder as their click listener, so onClick tells them apart by
         * comparing the clicked view with the stored fields.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_message);
            mTitleView = findViewById(R.id.tv_message_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mCancelView = findViewById(R.id.tv_message_cancel);
            mConfirmView = findViewById(R.id.tv_message_confirm);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        /** An empty title hides the title line. */
        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            mTitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setConfirmColor(int color) {
            mConfirmView.setTextColor(color);
            return this;
        }

        /** null hides the cancel button. */
        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            // Unlike setTitle, an empty but non-null string keeps the cancel button visible; only
            // null hides it, so "" leaves an empty visible button.
            mCancelView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /** Either button closes the dialog, then tells the listener. */
        @Override
        public void onClick(View v) {
            dismiss();
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }
}
