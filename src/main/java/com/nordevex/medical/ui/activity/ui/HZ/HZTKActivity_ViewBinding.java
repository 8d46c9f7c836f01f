/*
 * Binds HZTKActivity's recycler, refresh layout and tv_shaicha from a root view, and sends
 * tv_shaicha clicks to onViewClicked. unbind undoes this once.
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

import com.nordevex.medical.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HZTKActivity_ViewBinding implements Unbinder {
  private HZTKActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View tvShaichaClickView;

  @UiThread
  public HZTKActivity_ViewBinding(HZTKActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZTKActivity_ViewBinding(final HZTKActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or has the wrong view
    // type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_shaicha, "field 'tvShaicha' and method 'onViewClicked'");
    target.tvShaicha = Utils.castView(view, R.id.tv_shaicha, "field 'tvShaicha'", TextView.class);
    tvShaichaClickView = view;
    // Clicks arrive through DebouncingOnClickListener, which filters rapid repeat taps.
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
    HZTKActivity target = this.target;
    // A second unbind is rejected, because target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartrefresh = null;
    target.tvShaicha = null;

    // The listener is removed so the view no longer refers to the activity.
    tvShaichaClickView.setOnClickListener(null);
    tvShaichaClickView = null;
  }
}
