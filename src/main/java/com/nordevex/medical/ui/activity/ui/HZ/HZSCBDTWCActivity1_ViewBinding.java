/*
 * Fills HZSCBDTWCActivity1's recycler field from the view with id recycler and clears it again on
 * unbind. The one-argument constructor searches the activity window's decor view, and unbind may
 * run only once.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.nordevex.medical.R;

public final class HZSCBDTWCActivity1_ViewBinding implements Unbinder {
  private HZSCBDTWCActivity1 target;

  @UiThread
  public HZSCBDTWCActivity1_ViewBinding(HZSCBDTWCActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZSCBDTWCActivity1_ViewBinding(final HZSCBDTWCActivity1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or that view is not a
    // RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HZSCBDTWCActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
