/*
 * Binds ZZYSCJSCTKActivity1's etTitle and tvNext fields to the et_title and tv_next views, and
 * sends ll_cjtk clicks to onViewClicked through a debouncing listener; unbind reverses this.
 * et_title2 and et_title3 are not bound here, because the activity finds them itself.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class ZZYSCJSCTKActivity1_ViewBinding implements Unbinder {
  private ZZYSCJSCTKActivity1 target;

  private View llCjtkView;

  @UiThread
  public ZZYSCJSCTKActivity1_ViewBinding(ZZYSCJSCTKActivity1 target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSCJSCTKActivity1_ViewBinding(final ZZYSCJSCTKActivity1 target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_cjtk, "method 'onViewClicked'");
    llCjtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSCJSCTKActivity1 target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvNext = null;

    // Detaching the listener drops the view's reference to the activity.
    llCjtkView.setOnClickListener(null);
    llCjtkView = null;
  }
}
