/*
 * Binds HZYBDListActivity's tab layout, recycler and tv_next from a root view. Clicks on the
 * recycler and on tv_next both go to onViewClicked. unbind clears the fields and listeners once.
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

public class HZYBDListActivity_ViewBinding implements Unbinder {
  private HZYBDListActivity target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  private View recyclerClickView;

  private View tvNextClickView;

  @UiThread
  public HZYBDListActivity_ViewBinding(HZYBDListActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZYBDListActivity_ViewBinding(final HZYBDListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or has the wrong view
    // type.
    target.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.tab_layout1, "field 'tabLayout1'", CommonTabLayout.class);
    View view;
    // The recycler also gets a click listener, because onViewClicked lists its id.
    view = Utils.findRequiredView(source, R.id.recycler, "field 'recycler' and method 'onViewClicked'");
    target.recycler = Utils.castView(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
    recyclerClickView = view;
    // Repeated taps are filtered by DebouncingOnClickListener before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_next is looked up in the same root view. Its click opens the next screen through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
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
    HZYBDListActivity target = this.target;
    // Bindings can be cleared only once. A second call throws, since target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout1 = null;
    target.recycler = null;
    target.tvNext = null;

    // Both listeners are removed so neither view keeps a reference to the activity.
    recyclerClickView.setOnClickListener(null);
    recyclerClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
