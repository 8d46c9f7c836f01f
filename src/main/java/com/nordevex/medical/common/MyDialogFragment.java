/*
 * Wraps a builder that only passes the activity on to BaseDialog.Builder, giving the project's
 * dialogs one shared builder type with the self-type B.
 */
package com.nordevex.medical.common;

import androidx.fragment.app.FragmentActivity;

import com.hjq.dialog.base.BaseDialog;

/**
 *    desc   : 项目中的对话框基类
 */
public final class MyDialogFragment {

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> extends BaseDialog.Builder<B> {

        public Builder(FragmentActivity activity) {
            super(activity);
        }
    }
}
