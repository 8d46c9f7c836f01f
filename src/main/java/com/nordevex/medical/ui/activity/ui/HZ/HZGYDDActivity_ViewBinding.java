/*
 * Generated view binding that looks up the recycler and smartrefresh views by id and assigns them
 * to the activity's fields; unbind sets them back to null.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevex.medical.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HZGYDDActivity_ViewBinding implements Unbinder {
  private HZGYDDActivity target;

  @UiThread
  public HZGYDDActivity_ViewBinding(HZGYDDActivity target) {
    // Without an explicit root, the views are searched for in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZGYDDActivity_ViewBinding(HZGYDDActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type, naming the field in
    // its message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HZGYDDActivity target = this.target;
    // A second unbind fails, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartrefresh = null;
  }
}
