/*
 * Binds ZZYSCJTKActivity by finding llCjtk, ll1 and recycler in the given view tree and sending
 * clicks on both ll_cjtk and ll1 to the same onViewClicked. unbind clears the fields and detaches
 * both listeners.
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

public class ZZYSCJTKActivity_ViewBinding implements Unbinder {
  private ZZYSCJTKActivity target;

  private View llCjtkView;

  private View ll1View;

  @UiThread
  public ZZYSCJTKActivity_ViewBinding(ZZYSCJTKActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSCJTKActivity_ViewBinding(final ZZYSCJTKActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_cjtk, "field 'llCjtk' and method 'onViewClicked'");
    target.llCjtk = Utils.castView(view, R.id.ll_cjtk, "field 'llCjtk'", LinearLayout.class);
    llCjtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Here ll1 is a click target as well as a field, so its view is kept for unbind like
    // ll_cjtk's.
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // recycler is only a field; no click handler is attached to it.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSCJTKActivity target = this.target;
    // Calling unbind a second time throws. Otherwise the fields are nulled and the listeners
    // removed from the kept views, so the views no longer reference the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCjtk = null;
    target.ll1 = null;
    target.recycler = null;

    llCjtkView.setOnClickListener(null);
    llCjtkView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
  }
}
