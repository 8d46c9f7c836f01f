package com.nordevex.medical.ui.dialog;

import androidx.fragment.app.FragmentActivity;

/**
 * Centred list of texts with a cancel button underneath (used for picking a severity).
 */
public final class MenuDialog1 {

    public interface OnListener<T> extends MenuDialog.OnListener<T> {
    }

    public static final class Builder extends MenuDialog.Builder {

        public Builder(FragmentActivity activity) {
            super(activity, false);
        }
    }
}
