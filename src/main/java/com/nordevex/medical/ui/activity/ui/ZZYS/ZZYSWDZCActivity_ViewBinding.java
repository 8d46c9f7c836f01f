/*
 * Binds the tab layout, bill RecyclerView, refresh layout and balance TextView of ZZYSWDZCActivity
 * by id under a root view, storing each in the activity's field. unbind clears them again.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.nordevex.medical.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZZYSWDZCActivity_ViewBinding implements Unbinder {
  private ZZYSWDZCActivity target;

  @UiThread
  public ZZYSWDZCActivity_ViewBinding(ZZYSWDZCActivity target) {
    // When no root is passed, the lookup runs under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSWDZCActivity_ViewBinding(ZZYSWDZCActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not of the stated class; the quoted
    // text names the field in that error.
    target.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.tab_layout1, "field 'tabLayout1'", CommonTabLayout.class);
    target.Recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'Recycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSWDZCActivity target = this.target;
    // Repeated unbind is rejected here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout1 = null;
    target.Recycler = null;
    target.smartrefresh = null;
    target.tvSum = null;
  }
}
