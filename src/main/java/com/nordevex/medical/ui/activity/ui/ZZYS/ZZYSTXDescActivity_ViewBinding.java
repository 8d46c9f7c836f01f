/*
 * Connects ZZYSTXDescActivity's Recycler field to its view and sets it back to null on unbind. A
 * second call to unbind throws IllegalStateException.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class ZZYSTXDescActivity_ViewBinding implements Unbinder {
  private ZZYSTXDescActivity target;

  @UiThread
  public ZZYSTXDescActivity_ViewBinding(ZZYSTXDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSTXDescActivity_ViewBinding(ZZYSTXDescActivity target, View source) {
    this.target = target;

    // Throws if R.id.recycler is missing under source or is not a RecyclerView, so a mismatch
    // between layout and code shows up when binding.
    target.Recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'Recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSTXDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Recycler = null;
  }
}
