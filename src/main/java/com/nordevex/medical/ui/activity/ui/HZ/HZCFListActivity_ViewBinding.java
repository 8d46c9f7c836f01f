/*
 * Binds HZCFListActivity's recycler field to the RecyclerView with id recycler, found in the decor
 * view or in a given source view, and fails with the field name if that view is missing or of
 * another type. unbind nulls the field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.nordevex.medical.R;

public final class HZCFListActivity_ViewBinding implements Unbinder {
  private HZCFListActivity target;

  @UiThread
  public HZCFListActivity_ViewBinding(HZCFListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZCFListActivity_ViewBinding(final HZCFListActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HZCFListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
