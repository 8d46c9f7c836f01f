/*
 * Binds ZZYSCJSCTKActivity's llCjtk, ll1 and recycler fields to views found under a root view.
 * Clicks on both layouts go to its onViewClicked through debouncing listeners, and unbind undoes
 * all of it. Every lookup is required, so a missing view id fails at bind time.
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

public class ZZYSCJSCTKActivity_ViewBinding implements Unbinder {
  private ZZYSCJSCTKActivity target;

  private View llCjtkView;

  private View ll1View;

  @UiThread
  public ZZYSCJSCTKActivity_ViewBinding(ZZYSCJSCTKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSCJSCTKActivity_ViewBinding(final ZZYSCJSCTKActivity target, View source) {
    this.target = target;

    View view;
    // Each layout is both a field and a click target, so it is found once, cast for the field, and
    // kept separately so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_cjtk, "field 'llCjtk' and method 'onViewClicked'");
    target.llCjtk = Utils.castView(view, R.id.ll_cjtk, "field 'llCjtk'", LinearLayout.class);
    llCjtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSCJSCTKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.llCjtk = null;
    target.ll1 = null;
    target.recycler = null;

    // Listeners are removed before the views are dropped, so the views stop holding the activity.
    llCjtkView.setOnClickListener(null);
    llCjtkView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
  }
}
