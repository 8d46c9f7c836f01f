/*
 * Binds OrderFragment's view fields from a root view and sends clicks on four of those views to
 * its onViewClicked method. The constructor looks up each view by id and assigns it to the
 * fragment's field, and it keeps the four clickable views in its own fields. unbind later clears
 * the fragment's fields, removes the click listeners through those saved views and allows only one
 * call.
 */
package com.nordevex.medical.ui.fragment.userFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Kept here so unbind can remove the listener after the fragment's own field has been set to
   * null.
   */
  private View boundTvXiangshang;

  private View boundTvXianxia;

  private View boundLlXsgy;

  private View boundLlXxgy;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with a message naming the field when the id is missing from the
    // layout or the view has a different type.
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xiangshang, "field 'tvXiangshang' and method 'onViewClicked'");
    target.tvXiangshang = Utils.castView(view, R.id.tv_xiangshang, "field 'tvXiangshang'", TextView.class);
    boundTvXiangshang = view;
    // The debouncing listener drops a click that follows another too quickly, so onViewClicked is
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xianxia, "field 'tvXianxia' and method 'onViewClicked'");
    target.tvXianxia = Utils.castView(view, R.id.tv_xianxia, "field 'tvXianxia'", TextView.class);
    boundTvXianxia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_xsgy, "field 'llXsgy' and method 'onViewClicked'");
    target.llXsgy = Utils.castView(view, R.id.ll_xsgy, "field 'llXsgy'", TextView.class);
    boundLlXsgy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xxgy, "field 'llXxgy' and method 'onViewClicked'");
    target.llXxgy = Utils.castView(view, R.id.ll_xxgy, "field 'llXxgy'", TextView.class);
    boundLlXxgy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivGyzs = Utils.findRequiredViewAsType(source, R.id.iv_gyzs, "field 'ivGyzs'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // target is nulled below, so a second call finds null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRecycler = null;
    target.smartrefresh = null;
    target.tvXiangshang = null;
    target.tvXianxia = null;
    target.recycler = null;
    target.llXsgy = null;
    target.llXxgy = null;
    target.ivGyzs = null;

    // Listeners are removed through the saved views, since the fragment fields pointing at the
    // same views were cleared just above.
    boundTvXiangshang.setOnClickListener(null);
    boundTvXiangshang = null;
    boundTvXianxia.setOnClickListener(null);
    boundTvXianxia = null;
    boundLlXsgy.setOnClickListener(null);
    boundLlXsgy = null;
    boundLlXxgy.setOnClickListener(null);
    boundLlXxgy = null;
  }
}
