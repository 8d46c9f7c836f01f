/*
 * Finds the activity's four WebViews by id and stores them in its fields, then sets those fields
 * back to null on unbind. A second unbind throws because the target has already been cleared.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class ZZYSKYSJActivity_ViewBinding implements Unbinder {
    private ZZYSKYSJActivity target;

    @UiThread
    public ZZYSKYSJActivity_ViewBinding(ZZYSKYSJActivity target) {
        // Uses the window's decor view as the root for looking up the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZZYSKYSJActivity_ViewBinding(ZZYSKYSJActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the view is missing or has the wrong type, and the field
        // name appears in the message.
        target.web1 = Utils.findRequiredViewAsType(source, R.id.web1, "field 'web1'", WebView.class);
        target.web2 = Utils.findRequiredViewAsType(source, R.id.web2, "field 'web2'", WebView.class);
        target.web3 = Utils.findRequiredViewAsType(source, R.id.web3, "field 'web3'", WebView.class);
        target.web4 = Utils.findRequiredViewAsType(source, R.id.web4, "field 'web4'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZZYSKYSJActivity target = this.target;
        // Clearing target first is what makes a repeat unbind fail instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web1 = null;
        target.web2 = null;
        target.web3 = null;
        target.web4 = null;
    }
}
