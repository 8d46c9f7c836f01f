/*
 * Connects HZFZDDActivity's annotated fields and click handler to its views. Each required id is
 * looked up in the source view, cast to the field's type and assigned to the target. The two
 * toggle views get a debouncing listener that forwards to onViewClicked. unbind nulls the fields
 * and detaches the listeners.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HZFZDDActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private HZFZDDActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View tvXiangshangView;

  private View tvXianxiaView;

  @UiThread
  public HZFZDDActivity_ViewBinding(HZFZDDActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZFZDDActivity_ViewBinding(final HZFZDDActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_xiangshang, "field 'tvXiangshang' and method 'onViewClicked'");
    target.tvXiangshang = Utils.castView(view, R.id.tv_xiangshang, "field 'tvXiangshang'", TextView.class);
    tvXiangshangView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous click
    // finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xianxia, "field 'tvXianxia' and method 'onViewClicked'");
    target.tvXianxia = Utils.castView(view, R.id.tv_xianxia, "field 'tvXianxia'", TextView.class);
    tvXianxiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HZFZDDActivity target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvXiangshang = null;
    target.tvXianxia = null;
    target.llTop = null;
    target.smartrefresh = null;

    tvXiangshangView.setOnClickListener(null);
    tvXiangshangView = null;
    tvXianxiaView.setOnClickListener(null);
    tvXianxiaView = null;
  }
}
