/*
 * Fills ZZYSFZFAXZActivity's recycler and tvNext fields from their layout ids and clears both on
 * unbind. The one-argument constructor searches the activity window's decor view, and unbind may
 * run only once.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.nordevex.medical.R;

public final class ZZYSFZFAXZActivity_ViewBinding implements Unbinder {
  private ZZYSFZFAXZActivity target;

  @UiThread
  public ZZYSFZFAXZActivity_ViewBinding(ZZYSFZFAXZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSFZFAXZActivity_ViewBinding(final ZZYSFZFAXZActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // tvNext only gets its field here, with no click listener. Any click handling has to be set up
    // by the activity itself.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    ZZYSFZFAXZActivity target = this.target;
    // target is nulled on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvNext = null;
  }
}
