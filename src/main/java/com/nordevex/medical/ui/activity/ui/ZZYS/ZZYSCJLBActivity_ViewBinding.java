/*
 * Fills ZZYSCJLBActivity's recycler field from the view with id recycler and clears it again on
 * unbind. The one-argument constructor searches the activity window's decor view, and unbind may
 * run only once.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.nordevex.medical.R;

public final class ZZYSCJLBActivity_ViewBinding implements Unbinder {
  private ZZYSCJLBActivity target;

  @UiThread
  public ZZYSCJLBActivity_ViewBinding(ZZYSCJLBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSCJLBActivity_ViewBinding(final ZZYSCJLBActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or that view is not a
    // RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZZYSCJLBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
