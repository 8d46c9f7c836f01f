/*
 * Binds the RecyclerView and ClearEditText search box that ZZYSUserBJListActivity2 declares. Each
 * id is looked up under a root view and stored in the activity's field, and unbind later drops
 * those references and marks the binding as used up.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.widget.view.ClearEditText;
import com.nordevex.medical.R;

public class ZZYSUserBJListActivity2_ViewBinding implements Unbinder {
  private ZZYSUserBJListActivity2 target;

  @UiThread
  public ZZYSUserBJListActivity2_ViewBinding(ZZYSUserBJListActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSUserBJListActivity2_ViewBinding(ZZYSUserBJListActivity2 target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvSearchTxt = Utils.findRequiredViewAsType(source, R.id.tv_search_txt, "field 'tvSearchTxt'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSUserBJListActivity2 target = this.target;
    // A second unbind call finds target already null and fails here rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvSearchTxt = null;
  }
}
