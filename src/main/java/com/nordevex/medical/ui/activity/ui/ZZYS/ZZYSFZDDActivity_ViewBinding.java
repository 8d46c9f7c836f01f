/*
 * Connects ZZYSFZDDActivity's annotated fields and click handler to the views under a root, by
 * default the window's decor view. The recycler and both tabs are required views. Both tabs feed
 * one debounced path into onViewClicked, which tells them apart by id. unbind clears the fields
 * and listeners and throws if called a second time.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class ZZYSFZDDActivity_ViewBinding implements Unbinder {
  private ZZYSFZDDActivity target;

  private View tvXiangshangView;

  private View tvXianxiaView;

  @UiThread
  public ZZYSFZDDActivity_ViewBinding(ZZYSFZDDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSFZDDActivity_ViewBinding(final ZZYSFZDDActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The lookup fails at once if the id is missing, and castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_xiangshang, "field 'tvXiangshang' and method 'onViewClicked'");
    target.tvXiangshang = Utils.castView(view, R.id.tv_xiangshang, "field 'tvXiangshang'", TextView.class);
    tvXiangshangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xianxia, "field 'tvXianxia' and method 'onViewClicked'");
    target.tvXianxia = Utils.castView(view, R.id.tv_xianxia, "field 'tvXianxia'", TextView.class);
    tvXianxiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied to a local before the field is cleared, so the view fields can still be
    // nulled through it.
    ZZYSFZDDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvXiangshang = null;
    target.tvXianxia = null;

    tvXiangshangView.setOnClickListener(null);
    tvXiangshangView = null;
    tvXianxiaView.setOnClickListener(null);
    tvXianxiaView = null;
  }
}
