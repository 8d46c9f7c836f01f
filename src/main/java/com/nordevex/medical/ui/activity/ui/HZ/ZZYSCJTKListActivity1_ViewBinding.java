/*
 * Attaches ZZYSCJTKListActivity1's list, refresh layout and next button to its layout, and routes
 * taps on the refresh layout and the button to onViewClicked. Each lookup is required, so the
 * constructor throws if an id is absent. unbind nulls the three fields and removes both listeners,
 * and it throws if called again.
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

public class ZZYSCJTKListActivity1_ViewBinding implements Unbinder {
  private ZZYSCJTKListActivity1 target;

  /**
   * These views are held so that unbind can remove their listeners after it has nulled the
   * activity's fields.
   */
  private View smartrefreshViewRef;
  private View tvNextViewRef;

  @UiThread
  public ZZYSCJTKListActivity1_ViewBinding(ZZYSCJTKListActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSCJTKListActivity1_ViewBinding(final ZZYSCJTKListActivity1 target, View source) {
    this.target = target;

    // The list gets no listener here; row taps reach the activity through its adapter's item click
    // listener instead.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.smartrefresh, "field 'smartrefresh' and method 'onViewClicked'");
    target.smartrefresh = Utils.castView(view, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    smartrefreshViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSCJTKListActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.recycler = null;
    target.smartrefresh = null;
    target.tvNext = null;

    smartrefreshViewRef.setOnClickListener(null);
    smartrefreshViewRef = null;
    tvNextViewRef.setOnClickListener(null);
    tvNextViewRef = null;
  }
}
