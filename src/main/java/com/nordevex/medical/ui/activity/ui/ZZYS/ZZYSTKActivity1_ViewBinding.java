/*
 * Binds the exam list activity's RecyclerView and its two picker text views. Each text view also
 * gets a debouncing listener that calls the activity's onViewClicked. The binding keeps its own
 * reference to every view with a listener. unbind(), allowed once, nulls the activity fields and
 * detaches those listeners.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class ZZYSTKActivity1_ViewBinding implements Unbinder {
    private ZZYSTKActivity1 target;

    private View tvText1View;
    private View tvText2View;

    @UiThread
    public ZZYSTKActivity1_ViewBinding(ZZYSTKActivity1 target) {
        // The decor view holds the whole window, so the layout must already be set before this is
        // called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZZYSTKActivity1_ViewBinding(final ZZYSTKActivity1 target, View source) {
        this.target = target;

        View view;
        // The RecyclerView needs no click listener, so only the activity field is set and no View
        // is kept for it.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_text1, "field 'tvText1' and method 'onViewClicked'");
        target.tvText1 = Utils.castView(view, R.id.tv_text1, "field 'tvText1'", TextView.class);
        tvText1View = view;
        // Debouncing stops a double tap from launching the same picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_text2, "field 'tvText2' and method 'onViewClicked'");
        target.tvText2 = Utils.castView(view, R.id.tv_text2, "field 'tvText2'", TextView.class);
        tvText2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZZYSTKActivity1 target = this.target;
        // A second unbind() throws here because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recycler = null;
        target.tvText1 = null;
        target.tvText2 = null;

        // Each listener captures the activity, so removing it lets the activity be released even
        // while the views survive.
        tvText1View.setOnClickListener(null);
        tvText1View = null;
        tvText2View.setOnClickListener(null);
        tvText2View = null;
    }
}
