/*
 * Connects HZBDYSActivity1 to its layout. It finds the two lists and three filter labels in a root
 * view, stores them in the activity's fields, and routes clicks on the labels to onViewClicked.
 * unbind reverses this and can run only once.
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

public class HZBDYSActivity1_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null first so that a second unbind is detected.
   */
  private HZBDYSActivity1 target;

  private View tvName1ClickView;

  private View tvName2ClickView;

  private View tvName3ClickView;

  @UiThread
  public HZBDYSActivity1_ViewBinding(HZBDYSActivity1 target) {
    // With no root given, views are searched under the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZBDYSActivity1_ViewBinding(final HZBDYSActivity1 target, View source) {
    this.target = target;

    View view;
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    // A required lookup throws if the id is missing from the layout; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_name1, "field 'tvName1' and method 'onViewClicked'");
    target.tvName1 = Utils.castView(view, R.id.tv_name1, "field 'tvName1'", TextView.class);
    tvName1ClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name2, "field 'tvName2' and method 'onViewClicked'");
    target.tvName2 = Utils.castView(view, R.id.tv_name2, "field 'tvName2'", TextView.class);
    tvName2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name3, "field 'tvName3' and method 'onViewClicked'");
    target.tvName3 = Utils.castView(view, R.id.tv_name3, "field 'tvName3'", TextView.class);
    tvName3ClickView = view;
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
    HZBDYSActivity1 target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler2 = null;
    target.recycler1 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    tvName1ClickView.setOnClickListener(null);
    tvName1ClickView = null;
    tvName2ClickView.setOnClickListener(null);
    tvName2ClickView = null;
    tvName3ClickView.setOnClickListener(null);
    tvName3ClickView = null;
  }
}
