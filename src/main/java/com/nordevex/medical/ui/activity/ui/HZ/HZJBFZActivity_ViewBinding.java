/*
 * Fills HZJBFZActivity's recycler field from the view with id recycler and clears it again on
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

public final class HZJBFZActivity_ViewBinding implements Unbinder {
  private HZJBFZActivity target;

  @UiThread
  public HZJBFZActivity_ViewBinding(HZJBFZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZJBFZActivity_ViewBinding(final HZJBFZActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HZJBFZActivity target = this.target;
    // target is nulled on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
