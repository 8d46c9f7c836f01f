/* Stand-in for the app template's dialog module (not served by any registry): only the members this app calls, written from its callers. */
package com.hjq.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

/**
 * A frameless dialog around a content view, built with {@link Builder}. Window size comes from the
 * builder or, when not set, from the content view's own layout width/height.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;

        private int mGravity;
        private int mWidth;
        private int mHeight;
        private int mAnimStyle;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int id) {
            // Inflated against a parent so that the root's layout_width/height are kept.
            return setContentView(LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return (V) mContentView.findViewById(id);
        }

        /** e.g. Gravity.BOTTOM; 0 keeps the window centred. */
        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        /** Pixels or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT. */
        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return (B) this;
        }

        /** Window animation style resource. */
        public B setAnimStyle(int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return (B) this;
        }

        public Context getContext() {
            return mContext;
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        public BaseDialog create() {
            mDialog = new BaseDialog(mContext);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCancelable && mCanceledOnTouchOutside);

            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            int width = mWidth != 0 ? mWidth : params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = mHeight != 0 ? mHeight : params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            Window window = mDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(width, height);
            if (mGravity != 0) {
                window.setGravity(mGravity);
            }
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
            return mDialog;
        }

        /** Creates the dialog on first use and shows it. */
        public BaseDialog show() {
            if (mDialog == null) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        /** The dialog made by create()/show(); still returned after dismiss(). */
        public BaseDialog getDialog() {
            return mDialog;
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }
    }
}
