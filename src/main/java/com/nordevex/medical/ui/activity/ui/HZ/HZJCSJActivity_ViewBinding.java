/*
 * Connects HZJCSJActivity's annotated fields and click method to the views under a root view, and
 * unbind undoes the connection. The constructor looks up each id, casts the view to the field's
 * widget type, and gives both clickable views a listener that forwards to onViewClicked. Those two
 * views are also kept in fields, so unbind can detach their listeners. unbind clears target first,
 * so a second call fails.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class HZJCSJActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null marks the binding as cleared.
   */
  private HZJCSJActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View etXy1ClickView;

  private View tvNextClickView;

  @UiThread
  public HZJCSJActivity_ViewBinding(HZJCSJActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZJCSJActivity_ViewBinding(final HZJCSJActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws. The quoted description names the field in
    // that error.
    target.etXl = Utils.findRequiredViewAsType(source, R.id.et_xl, "field 'etXl'", EditText.class);
    target.etXy = Utils.findRequiredViewAsType(source, R.id.et_xy, "field 'etXy'", EditText.class);
    View view;
    // Looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.et_xy1, "field 'etXy1' and method 'onViewClicked'");
    target.etXy1 = Utils.castView(view, R.id.et_xy1, "field 'etXy1'", EditText.class);
    etXy1ClickView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive before the main thread runs
    // again. Both views call the same onViewClicked, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etXy2 = Utils.findRequiredViewAsType(source, R.id.et_xy2, "field 'etXy2'", EditText.class);
    target.llView1 = Utils.findRequiredViewAsType(source, R.id.ll_view1, "field 'llView1'", LinearLayout.class);
    target.llView2 = Utils.findRequiredViewAsType(source, R.id.ll_view2, "field 'llView2'", LinearLayout.class);
    target.llView3 = Utils.findRequiredViewAsType(source, R.id.ll_view3, "field 'llView3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HZJCSJActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etXl = null;
    target.etXy = null;
    target.etXy1 = null;
    target.tvNext = null;
    target.etXy2 = null;
    target.llView1 = null;
    target.llView2 = null;
    target.llView3 = null;

    // Removing the listeners stops these views from holding a reference to the activity after
    // unbind.
    etXy1ClickView.setOnClickListener(null);
    etXy1ClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
