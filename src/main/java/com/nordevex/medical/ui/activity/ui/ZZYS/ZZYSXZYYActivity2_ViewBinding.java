/*
 * Binds the activity's recycler field to the view with id recycler and clears it again in unbind,
 * following ButterKnife's Unbinder contract.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.nordevex.medical.R;

public final class ZZYSXZYYActivity2_ViewBinding implements Unbinder {
  private ZZYSXZYYActivity2 target;

  @UiThread
  public ZZYSXZYYActivity2_ViewBinding(ZZYSXZYYActivity2 target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSXZYYActivity2_ViewBinding(final ZZYSXZYYActivity2 target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZZYSXZYYActivity2 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
