/*
 * Wires the activity's ButterKnife fields and click handlers. The constructor finds item_details,
 * tv_hwjh and tv_fyj under the given root and stores them on the target. It puts debouncing
 * listeners that forward to onViewClicked on the two clickable views, and keeps those views here
 * as well. unbind clears the target's fields and detaches both listeners; it works once, and any
 * later call throws IllegalStateException.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class HZQXZLQRDDActivity_ViewBinding implements Unbinder {
  private HZQXZLQRDDActivity target;

  private View view7f090568;

  private View view7f090554;

  @UiThread
  public HZQXZLQRDDActivity_ViewBinding(HZQXZLQRDDActivity target) {
    // With no explicit root, the lookup starts at the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZQXZLQRDDActivity_ViewBinding(final HZQXZLQRDDActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or, in the typed form, has the wrong class;
    // the quoted text names the field in that error.
    target.itemDetails = Utils.findRequiredViewAsType(source, R.id.item_details, "field 'itemDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hwjh, "field 'tvHwjh' and method 'onViewClicked'");
    target.tvHwjh = Utils.castView(view, R.id.tv_hwjh, "field 'tvHwjh'", TextView.class);
    // The view is kept so that unbind can remove the listener from the same object it was set on.
    view7f090568 = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fyj, "field 'tvFyj' and method 'onViewClicked'");
    target.tvFyj = Utils.castView(view, R.id.tv_fyj, "field 'tvFyj'", TextView.class);
    view7f090554 = view;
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
    HZQXZLQRDDActivity target = this.target;
    // A null target marks an instance that has already been unbound, which is why a second unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDetails = null;
    target.tvHwjh = null;
    target.tvFyj = null;

    // Clearing the listeners drops the anonymous classes that capture the activity.
    view7f090568.setOnClickListener(null);
    view7f090568 = null;
    view7f090554.setOnClickListener(null);
    view7f090554 = null;
  }
}
