/*
 * Connects `HZSZActivity`'s six `TextView` fields and its `onViewClicked` handler to the layout's
 * views. For each id, the constructor finds the view under the source root, casts it to
 * `TextView`, and stores it in the activity. It also keeps its own reference and installs a
 * debouncing listener that forwards clicks. `unbind` clears the activity fields and removes each
 * listener. It must be called at most once, because a second call throws.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class HZSZActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which marks the binding as spent.
   */
  private HZSZActivity target;

  /**
   * Kept separately from the activity fields so `unbind` can still detach each listener.
   */
  private View sfrzClickView;
  private View tsszClickView;
  private View gywmClickView;
  private View exitClickView;
  private View zxzhClickView;
  private View ysxyClickView;

  @UiThread
  public HZSZActivity_ViewBinding(HZSZActivity target) {
    // Searches the whole window by starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZSZActivity_ViewBinding(final HZSZActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no `tv_sfrz` view; the cast below fails if
    // the view is not a `TextView`.
    view = Utils.findRequiredView(source, R.id.tv_sfrz, "field 'tvSfrz' and method 'onViewClicked'");
    target.tvSfrz = Utils.castView(view, R.id.tv_sfrz, "field 'tvSfrz'", TextView.class);
    sfrzClickView = view;
    // Debouncing drops a repeat click that arrives before the first is handled, so a double tap on
    // the logout row opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tssz, "field 'tvTssz' and method 'onViewClicked'");
    target.tvTssz = Utils.castView(view, R.id.tv_tssz, "field 'tvTssz'", TextView.class);
    tsszClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gywm, "field 'tvGywm' and method 'onViewClicked'");
    target.tvGywm = Utils.castView(view, R.id.tv_gywm, "field 'tvGywm'", TextView.class);
    gywmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    exitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zxzh, "field 'tvZxzh' and method 'onViewClicked'");
    target.tvZxzh = Utils.castView(view, R.id.tv_zxzh, "field 'tvZxzh'", TextView.class);
    zxzhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ysxy, "field 'tvYsxy' and method 'onViewClicked'");
    target.tvYsxy = Utils.castView(view, R.id.tv_ysxy, "field 'tvYsxy'", TextView.class);
    ysxyClickView = view;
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
    HZSZActivity target = this.target;
    // A second call finds `target` already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSfrz = null;
    target.tvTssz = null;
    target.tvGywm = null;
    target.tvExit = null;
    target.tvZxzh = null;
    target.tvYsxy = null;

    // Removing the listeners releases the activity that each anonymous listener captured.
    sfrzClickView.setOnClickListener(null);
    sfrzClickView = null;
    tsszClickView.setOnClickListener(null);
    tsszClickView = null;
    gywmClickView.setOnClickListener(null);
    gywmClickView = null;
    exitClickView.setOnClickListener(null);
    exitClickView = null;
    zxzhClickView.setOnClickListener(null);
    zxzhClickView = null;
    ysxyClickView.setOnClickListener(null);
    ysxyClickView = null;
  }
}
