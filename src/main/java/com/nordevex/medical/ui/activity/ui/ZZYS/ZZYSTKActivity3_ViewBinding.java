/*
 * Connects ZZYSTKActivity3's four view fields and its click handler to the layout. recycler2 is
 * only looked up and cast. The three filter labels are also given debouncing click listeners that
 * forward to onViewClicked, which switches on the view id. The label views are kept so that unbind
 * can remove their listeners; unbind nulls all four fields and throws IllegalStateException if it
 * is called twice.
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

public class ZZYSTKActivity3_ViewBinding implements Unbinder {
    private ZZYSTKActivity3 target;

    private View tvName1Click;
    private View tvName2Click;
    private View tvName3Click;

    @UiThread
    public ZZYSTKActivity3_ViewBinding(ZZYSTKActivity3 target) {
        // Uses the window's decor view as the search root, so the layout must already be inflated
        // into the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZZYSTKActivity3_ViewBinding(final ZZYSTKActivity3 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one call. It throws if the id is absent or the
        // view is of another type, and the string names the field in that message.
        target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_name1, "field 'tvName1' and method 'onViewClicked'");
        target.tvName1 = Utils.castView(view, R.id.tv_name1, "field 'tvName1'", TextView.class);
        tvName1Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name2, "field 'tvName2' and method 'onViewClicked'");
        target.tvName2 = Utils.castView(view, R.id.tv_name2, "field 'tvName2'", TextView.class);
        tvName2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name3, "field 'tvName3' and method 'onViewClicked'");
        target.tvName3 = Utils.castView(view, R.id.tv_name3, "field 'tvName3'", TextView.class);
        tvName3Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZZYSTKActivity3 target = this.target;
        // The target is cleared first, so any later call to unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler2 = null;
        target.tvName1 = null;
        target.tvName2 = null;
        target.tvName3 = null;

        tvName1Click.setOnClickListener(null);
        tvName1Click = null;
        tvName2Click.setOnClickListener(null);
        tvName2Click = null;
        tvName3Click.setOnClickListener(null);
        tvName3Click = null;
    }
}
