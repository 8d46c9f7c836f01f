/*
 * Binds YDGYDDActivity's list and refresh layout from its layout. Views are found under the
 * window's decor view unless a source view is given, and no click listeners are set. unbind clears
 * both fields once; a second call throws IllegalStateException.
 */
package com.nordevex.medical.ui.activity.ui.YD;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevex.medical.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class YDGYDDActivity_ViewBinding implements Unbinder {
  private YDGYDDActivity target;

  @UiThread
  public YDGYDDActivity_ViewBinding(YDGYDDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDGYDDActivity_ViewBinding(YDGYDDActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDGYDDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartrefresh = null;
  }
}
