/*
 * Attaches ZZYSUsersActivity's recycler, chart WebView and count TextView from a root view into
 * its fields, and clears them again on unbind.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class ZZYSUsersActivity_ViewBinding implements Unbinder {
  private ZZYSUsersActivity target;

  @UiThread
  public ZZYSUsersActivity_ViewBinding(ZZYSUsersActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSUsersActivity_ViewBinding(ZZYSUsersActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSUsersActivity target = this.target;
    // Clearing target before nulling the fields means any later unbind call throws instead of
    // acting twice; nulling drops the activity's view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.web = null;
    target.tvNum = null;
  }
}
