/*
 * Binds the settings activity's five row views and forwards their clicks. The constructor finds
 * each view by id and stores it in the activity's field. It also keeps its own reference to the
 * view and attaches a debouncing listener that calls the activity's onViewClicked. unbind() nulls
 * the activity fields and then detaches and drops the listeners. It may run only once per binding.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class ZZYSSZActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); unbind() uses a null value to detect a repeated call.
     */
    private ZZYSSZActivity target;

    /**
     * Kept separately because unbind() nulls the activity's fields before it reaches the
     * listeners.
     */
    private View tvSfrzView;
    private View tvTsszView;
    private View tvGywmView;
    private View tvExitView;
    private View tvYsxyView;

    @UiThread
    public ZZYSSZActivity_ViewBinding(ZZYSSZActivity target) {
        // Searching the decor view covers the whole window; run it only after the layout is set,
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZZYSSZActivity_ViewBinding(final ZZYSSZActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the message mentions both the field
        // and the click method; castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_sfrz, "field 'tvSfrz' and method 'onViewClicked'");
        target.tvSfrz = Utils.castView(view, R.id.tv_sfrz, "field 'tvSfrz'", TextView.class);
        tvSfrzView = view;
        // Debouncing drops clicks that come before the main thread re-enables clicks, so a double
        // tap triggers one navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The activity tells the five rows apart through v.getId() in its switch.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tssz, "field 'tvTssz' and method 'onViewClicked'");
        target.tvTssz = Utils.castView(view, R.id.tv_tssz, "field 'tvTssz'", TextView.class);
        tvTsszView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gywm, "field 'tvGywm' and method 'onViewClicked'");
        target.tvGywm = Utils.castView(view, R.id.tv_gywm, "field 'tvGywm'", TextView.class);
        tvGywmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
        target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
        tvExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ysxy, "field 'tvYsxy' and method 'onViewClicked'");
        target.tvYsxy = Utils.castView(view, R.id.tv_ysxy, "field 'tvYsxy'", TextView.class);
        tvYsxyView = view;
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
        ZZYSSZActivity target = this.target;
        // Calling unbind() twice throws here instead of failing later on already-cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these stops the activity from touching views after unbind.
        target.tvSfrz = null;
        target.tvTssz = null;
        target.tvGywm = null;
        target.tvExit = null;
        target.tvYsxy = null;

        // Detaching the listeners matters because each one captures target; otherwise the views
        // would keep the activity reachable.
        tvSfrzView.setOnClickListener(null);
        tvSfrzView = null;
        tvTsszView.setOnClickListener(null);
        tvTsszView = null;
        tvGywmView.setOnClickListener(null);
        tvGywmView = null;
        tvExitView.setOnClickListener(null);
        tvExitView = null;
        tvYsxyView.setOnClickListener(null);
        tvYsxyView = null;
    }
}
