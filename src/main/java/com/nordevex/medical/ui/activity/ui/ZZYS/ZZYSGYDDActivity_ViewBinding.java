/*
 * Binds the recycler and smartrefresh fields of ZZYSGYDDActivity to views looked up by id, and
 * clears them again on unbind.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevex.medical.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZZYSGYDDActivity_ViewBinding implements Unbinder {
  private ZZYSGYDDActivity target;

  @UiThread
  public ZZYSGYDDActivity_ViewBinding(ZZYSGYDDActivity target) {
    // With no source view given, the lookup runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSGYDDActivity_ViewBinding(ZZYSGYDDActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or belongs
    // to another view type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSGYDDActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartrefresh = null;
  }
}
