/*
 * Assigns HZYDSCActivity's view fields from views looked up by id under a root view, and routes
 * clicks on the two text buttons to onViewClicked. The one-argument constructor uses the window's
 * decor view as that root. unbind clears the fields and the click listeners and may run only once.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.nordevex.medical.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HZYDSCActivity_ViewBinding implements Unbinder {
  private HZYDSCActivity target;

  /**
   * Kept so unbind can remove the click listeners from these two views.
   */
  private View tvXiangshangView;

  private View tvXianxiaView;

  @UiThread
  public HZYDSCActivity_ViewBinding(HZYDSCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZYDSCActivity_ViewBinding(final HZYDSCActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type throws here, with a message naming the field.
    target.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.tab_layout1, "field 'tabLayout1'", CommonTabLayout.class);
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xiangshang, "field 'tvXiangshang' and method 'onViewClicked'");
    target.tvXiangshang = Utils.castView(view, R.id.tv_xiangshang, "field 'tvXiangshang'", TextView.class);
    tvXiangshangView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xianxia, "field 'tvXianxia' and method 'onViewClicked'");
    target.tvXianxia = Utils.castView(view, R.id.tv_xianxia, "field 'tvXianxia'", TextView.class);
    tvXianxiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HZYDSCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails the check above with
    // IllegalStateException.
    this.target = null;

    target.tabLayout1 = null;
    target.orderRecycler = null;
    target.smartrefresh = null;
    target.tvXiangshang = null;
    target.tvXianxia = null;

    tvXiangshangView.setOnClickListener(null);
    tvXiangshangView = null;
    tvXianxiaView.setOnClickListener(null);
    tvXianxiaView = null;
  }
}
