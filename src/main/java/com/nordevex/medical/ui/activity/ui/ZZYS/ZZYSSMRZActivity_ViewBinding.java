/*
 * Connects the verification activity's fields to its layout views and routes their clicks to it,
 * ButterKnife-style. The constructor looks up ten views by id and assigns them into the activity's
 * fields. It attaches a debouncing click listener to six of them, and every listener calls the
 * activity's single onViewClicked(View). unbind() reverses this by nulling the activity's fields
 * and detaching those six listeners. Construct it after the activity's layout is in its window,
 * and call unbind() at most once.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.view.ClearEditText;
import com.nordevex.medical.R;

public class ZZYSSMRZActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the "still bound" flag: it is non-null from construction until unbind(), and
     * unbind() uses a null value to detect a repeated call.
     */
    private ZZYSSMRZActivity target;

    /**
     * These six fields keep the views that got a listener, because unbind() nulls the activity's
     * fields before it detaches the listeners.
     */
    private View etName3View;
    private View etName4View;
    private View ivPicView;
    private View tvNextView;
    private View etName5View;
    private View etName6View;

    @UiThread
    public ZZYSSMRZActivity_ViewBinding(ZZYSSMRZActivity target) {
        // Searches the window's decor view, so a view anywhere in the activity's window is found;
        // if the layout is not set yet, the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZZYSSMRZActivity_ViewBinding(final ZZYSSMRZActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException when the id is absent; the quoted text
        // names the field in that error message.
        target.etName1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'etName1'", ClearEditText.class);
        target.etName2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'etName2'", ClearEditText.class);
        // Lookup and cast are split here, unlike etName1, because the same view also needs a
        // listener and is kept in etName3View.
        view = Utils.findRequiredView(source, R.id.et_name3, "field 'etName3' and method 'onViewClicked'");
        target.etName3 = Utils.castView(view, R.id.et_name3, "field 'etName3'", TextView.class);
        etName3View = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread re-enables
        // them, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views share this method, so the activity must tell them apart
                // by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_name4, "field 'etName4' and method 'onViewClicked'");
        target.etName4 = Utils.castView(view, R.id.et_name4, "field 'etName4'", TextView.class);
        etName4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
        target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        ivPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvShsb is bound without a listener, so no View field is kept for it; the same holds for
        // etName1, etName2 and etName7.
        target.tvShsb = Utils.findRequiredViewAsType(source, R.id.tv_shsb, "field 'tvShsb'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_name5, "field 'etName5' and method 'onViewClicked'");
        target.etName5 = Utils.castView(view, R.id.et_name5, "field 'etName5'", TextView.class);
        etName5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_name6, "field 'etName6' and method 'onViewClicked'");
        target.etName6 = Utils.castView(view, R.id.et_name6, "field 'etName6'", TextView.class);
        etName6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etName7 = Utils.findRequiredViewAsType(source, R.id.et_name7, "field 'etName7'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZZYSSMRZActivity target = this.target;
        // A second unbind() finds target already null and fails here instead of touching views
        // that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later call hits the check above, even though the steps below
        // still use the local copy.
        this.target = null;

        target.etName1 = null;
        target.etName2 = null;
        target.etName3 = null;
        target.etName4 = null;
        target.ivPic = null;
        target.tvNext = null;
        target.tvShsb = null;
        target.etName5 = null;
        target.etName6 = null;
        target.etName7 = null;

        // Each listener captures target, so removing them stops the views from keeping the
        // activity reachable after unbind.
        etName3View.setOnClickListener(null);
        etName3View = null;
        etName4View.setOnClickListener(null);
        etName4View = null;
        ivPicView.setOnClickListener(null);
        ivPicView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        etName5View.setOnClickListener(null);
        etName5View = null;
        etName6View.setOnClickListener(null);
        etName6View = null;
    }
}
