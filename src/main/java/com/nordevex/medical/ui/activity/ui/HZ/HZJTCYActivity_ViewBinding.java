/*
 * Binds the four views HZJTCYActivity uses and sends clicks on three of them to its onViewClicked.
 * Each clickable view is looked up once, cast into the activity's field, and kept in a private
 * field so that unbind can detach its listener. unbind clears the target first, so a second call
 * throws. It then nulls the activity's fields and removes the listeners.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HZJTCYActivity_ViewBinding implements Unbinder {
  private HZJTCYActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View llMsjClickView;

  private View recyclerClickView;

  private View llYsjClickView;

  @UiThread
  public HZJTCYActivity_ViewBinding(HZJTCYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZJTCYActivity_ViewBinding(final HZJTCYActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup; the message names both the field and the click method if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.ll_msj, "field 'llMsj' and method 'onViewClicked'");
    target.llMsj = Utils.castView(view, R.id.ll_msj, "field 'llMsj'", LinearLayout.class);
    llMsjClickView = view;
    // The debouncing listener lets a burst of rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recycler, "field 'recycler' and method 'onViewClicked'");
    target.recycler = Utils.castView(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
    recyclerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ysj, "field 'llYsj' and method 'onViewClicked'");
    target.llYsj = Utils.castView(view, R.id.ll_ysj, "field 'llYsj'", LinearLayout.class);
    llYsjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The refresh layout has no click binding, so it is only looked up and cast.
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HZJTCYActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMsj = null;
    target.recycler = null;
    target.llYsj = null;
    target.smartrefresh = null;

    // Removing the listeners drops their references to the activity, which they hold through
    // target.
    llMsjClickView.setOnClickListener(null);
    llMsjClickView = null;
    recyclerClickView.setOnClickListener(null);
    recyclerClickView = null;
    llYsjClickView.setOnClickListener(null);
    llYsjClickView = null;
  }
}
