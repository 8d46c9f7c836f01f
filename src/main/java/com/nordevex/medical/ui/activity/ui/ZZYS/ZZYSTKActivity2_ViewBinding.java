/*
 * Connects ZZYSTKActivity2's two view fields and its click handler to the layout. Each view is
 * looked up by id under a root view, cast to the field's type and stored on the activity. Each
 * view also gets a debouncing listener that ignores rapid repeat clicks and forwards the click to
 * onViewClicked. The two views are kept so that unbind can remove their listeners and null the
 * fields; calling unbind a second time throws IllegalStateException.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class ZZYSTKActivity2_ViewBinding implements Unbinder {
    private ZZYSTKActivity2 target;

    private View recyclerClick;
    private View tvCjtkClick;

    @UiThread
    public ZZYSTKActivity2_ViewBinding(ZZYSTKActivity2 target) {
        // With no root given, lookups start at the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZZYSTKActivity2_ViewBinding(final ZZYSTKActivity2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.recycler1, "field 'recycler' and method 'onViewClicked'");
        target.recycler = Utils.castView(view, R.id.recycler1, "field 'recycler'", RecyclerView.class);
        recyclerClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cjtk, "field 'tvCjtk' and method 'onViewClicked'");
        target.tvCjtk = Utils.castView(view, R.id.tv_cjtk, "field 'tvCjtk'", LinearLayout.class);
        tvCjtkClick = view;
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
        ZZYSTKActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later call to unbind fails at the check above.
        this.target = null;

        target.recycler = null;
        target.tvCjtk = null;

        recyclerClick.setOnClickListener(null);
        recyclerClick = null;
        tvCjtkClick.setOnClickListener(null);
        tvCjtkClick = null;
    }
}
