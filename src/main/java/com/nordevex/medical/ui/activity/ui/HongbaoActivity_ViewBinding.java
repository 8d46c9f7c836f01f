/*
 * Connects HongbaoActivity's hbhdRecycler field to the RecyclerView with id hbhd_recycler, and
 * releases that field again on unbind.
 */
package com.nordevex.medical.ui.activity.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public final class HongbaoActivity_ViewBinding implements Unbinder {
  private HongbaoActivity target;

  @UiThread
  public HongbaoActivity_ViewBinding(HongbaoActivity target) {
    // With no explicit root, the lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HongbaoActivity_ViewBinding(HongbaoActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not a RecyclerView.
    target.hbhdRecycler = Utils.findRequiredViewAsType(source, R.id.hbhd_recycler, "field 'hbhdRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HongbaoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hbhdRecycler = null;
  }
}
