/*
 * Connects HZSCBGBJActivity's annotated fields and click handler to its views. The constructor
 * looks up each view by id, stores it in the activity and routes its clicks to onViewClicked.
 * unbind reverses all of these steps.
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

public class HZSCBGBJActivity_ViewBinding implements Unbinder {
  private HZSCBGBJActivity target;

  private View recyclerClickView;

  private View tvNextClickView;

  @UiThread
  public HZSCBGBJActivity_ViewBinding(HZSCBGBJActivity target) {
    // Without an explicit root, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZSCBGBJActivity_ViewBinding(final HZSCBGBJActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.recycler, "field 'recycler' and method 'onViewClicked'");
    target.recycler = Utils.castView(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
    recyclerClickView = view;
    // The debouncing listener drops a click that comes too soon after another, so a fast double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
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
    HZSCBGBJActivity target = this.target;
    // Because target is cleared first, any second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvNext = null;

    // Removing the listeners stops the views from reaching the activity after unbinding.
    recyclerClickView.setOnClickListener(null);
    recyclerClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
