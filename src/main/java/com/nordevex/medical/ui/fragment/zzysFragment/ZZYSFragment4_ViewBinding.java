/*
 * Connects ZZYSFragment4 to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and sends clicks on eight of those views to
 * onViewClicked. unbind reverses this: it clears the fragment's fields and detaches the click
 * listeners. It may run only once per binding.
 */
package com.nordevex.medical.ui.fragment.zzysFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public final class ZZYSFragment4_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a second unbind call is detected.
     */
    private ZZYSFragment4 target;

    /**
     * These clickable views are kept here only so unbind can remove their listeners after the
     * fragment's own fields are cleared.
     */
    private View ivPicView;
    private View tvYsrzView;
    private View llYyView;
    private View llFzddView;
    private View llGyddView;
    private View llWzfszView;
    private View llSzView;
    private View llZhyeView;

    @UiThread
    public ZZYSFragment4_ViewBinding(final ZZYSFragment4 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method in that error. castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
        target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        ivPicView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ysrz, "field 'tvYsrz' and method 'onViewClicked'");
        target.tvYsrz = Utils.castView(view, R.id.tv_ysrz, "field 'tvYsrz'", TextView.class);
        tvYsrzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yy, "field 'llYy' and method 'onViewClicked'");
        target.llYy = Utils.castView(view, R.id.ll_yy, "field 'llYy'", LinearLayout.class);
        llYyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fzdd, "field 'llFzdd' and method 'onViewClicked'");
        target.llFzdd = Utils.castView(view, R.id.ll_fzdd, "field 'llFzdd'", LinearLayout.class);
        llFzddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gydd, "field 'llGydd' and method 'onViewClicked'");
        target.llGydd = Utils.castView(view, R.id.ll_gydd, "field 'llGydd'", LinearLayout.class);
        llGyddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wzfsz, "field 'llWzfsz' and method 'onViewClicked'");
        target.llWzfsz = Utils.castView(view, R.id.ll_wzfsz, "field 'llWzfsz'", LinearLayout.class);
        llWzfszView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sz, "field 'llSz' and method 'onViewClicked'");
        target.llSz = Utils.castView(view, R.id.ll_sz, "field 'llSz'", LinearLayout.class);
        llSzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhye, "field 'llZhye' and method 'onViewClicked'");
        target.llZhye = Utils.castView(view, R.id.ll_zhye, "field 'llZhye'", LinearLayout.class);
        llZhyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The balance and name text views take no clicks, so they are looked up and cast in one
        // step and have no listener to keep.
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        ZZYSFragment4 target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields keeps it from using views that no longer belong to a live
        // layout.
        target.ivPic = null;
        target.tvYsrz = null;
        target.llYy = null;
        target.llFzdd = null;
        target.llGydd = null;
        target.llWzfsz = null;
        target.llSz = null;
        target.llZhye = null;
        target.tvSum = null;
        target.tvPhone = null;

        // Removing each listener drops the view's reference back to the fragment through the
        // anonymous listener.
        ivPicView.setOnClickListener(null);
        ivPicView = null;
        tvYsrzView.setOnClickListener(null);
        tvYsrzView = null;
        llYyView.setOnClickListener(null);
        llYyView = null;
        llFzddView.setOnClickListener(null);
        llFzddView = null;
        llGyddView.setOnClickListener(null);
        llGyddView = null;
        llWzfszView.setOnClickListener(null);
        llWzfszView = null;
        llSzView.setOnClickListener(null);
        llSzView = null;
        llZhyeView.setOnClickListener(null);
        llZhyeView = null;
    }
}
