/*
 * Shows one EditText with an optional title and cancel button, configured through chained Builder
 * setters; a click on either button dismisses the dialog and then calls the listener, the confirm
 * path passing the trimmed field text.
 */
package com.nordevex.medical.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hjq.dialog.base.BaseDialog;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyDialogFragment;

/**
 * Dialog with one text field; confirm hands the typed text (possibly empty) to the listener.
 */
public final class InputDialog {

    public interface OnListener {

        /**
         * content is never null but may be empty; the listener has to check it.
         */
        void onConfirm(BaseDialog dialog, String content);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mTitleView;
        private final EditText mInputView;
        private final TextView mCancelView;
        private final TextView mConfirmView;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_input);
            mTitleView = findViewById(R.id.tv_input_title);
            mInputView = findViewById(R.id.et_input_message);
            mCancelView = findViewById(R.id.tv_input_cancel);
            mConfirmView = findViewById(R.id.tv_input_confirm);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        /** An empty title hides the title line. */
        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            // TextUtils.isEmpty covers both null and a zero-length text.
            mTitleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        /** InputType flags of the field, e.g. InputType.TYPE_CLASS_NUMBER. */
        public Builder setInoutType(int type) {
            // Replaces the whole input type, so class and flags go in together, e.g.
            // TYPE_CLASS_NUMBER | TYPE_NUMBER_FLAG_DECIMAL for a decimal value.
            mInputView.setInputType(type);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setConfirmColor(int color) {
            // Takes a resolved ARGB color such as ContextCompat.getColor returns, not a color
            // resource id.
            mConfirmView.setTextColor(color);
            return this;
        }

        /** null hides the cancel button. */
        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            // Only null hides the button; an empty string leaves a visible blank button, unlike
            // setTitle.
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
            // Without a listener the click only closes the dialog.
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                // trim drops surrounding whitespace: "  12 " arrives as "12" and a field of blanks
                // arrives as an empty string.
                mListener.onConfirm(getDialog(), mInputView.getText().toString().trim());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }
}
