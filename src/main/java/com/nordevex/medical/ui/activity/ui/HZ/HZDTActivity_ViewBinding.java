/*
 * Binds HZDTActivity's annotated fields to the views with matching ids in the given root view, and
 * routes clicks on the prev, next and submit views to onViewClicked. It keeps those three views so
 * unbind can detach their listeners and clear every bound field.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class HZDTActivity_ViewBinding implements Unbinder {
  private HZDTActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewTop;

  private View viewNext;

  private View viewTjdt;

  @UiThread
  public HZDTActivity_ViewBinding(HZDTActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZDTActivity_ViewBinding(final HZDTActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error that names the field when the layout lacks the id.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onViewClicked'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    viewTop = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, which keeps double taps from moving two questions or submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tjdt, "field 'tvTjdt' and method 'onViewClicked'");
    target.tvTjdt = Utils.castView(view, R.id.tv_tjdt, "field 'tvTjdt'", TextView.class);
    viewTjdt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLldt = Utils.findRequiredViewAsType(source, R.id.tv_lldt, "field 'tvLldt'", LinearLayout.class);
    target.tvNumber111 = Utils.findRequiredViewAsType(source, R.id.tv_number111, "field 'tvNumber111'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HZDTActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvTitle = null;
    target.tvTop = null;
    target.tvNext = null;
    target.tvNumber = null;
    target.tvTjdt = null;
    target.tvLldt = null;
    target.tvNumber111 = null;

    // Removing the listeners stops the kept views from calling back into the activity after
    // unbinding.
    viewTop.setOnClickListener(null);
    viewTop = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewTjdt.setOnClickListener(null);
    viewTjdt = null;
  }
}
