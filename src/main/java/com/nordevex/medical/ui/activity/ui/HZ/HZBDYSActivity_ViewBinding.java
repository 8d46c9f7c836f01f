/*
 * Wires HZBDYSActivity's views: a tab layout, two recycler views and three name labels are looked
 * up in the root view and assigned to the activity. Clicks on the labels are forwarded to its
 * onViewClicked. unbind clears all six fields and the three listeners, and fails if called again.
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

public class HZBDYSActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it to refuse a repeat call.
   */
  private HZBDYSActivity target;

  private View tvName1ClickView;

  private View tvName2ClickView;

  private View tvName3ClickView;

  @UiThread
  public HZBDYSActivity_ViewBinding(HZBDYSActivity target) {
    // Uses the decor view of the activity's window as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZBDYSActivity_ViewBinding(final HZBDYSActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if tab_layout1 is absent or is not a CommonTabLayout; the
    // string names the field in that message.
    target.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.tab_layout1, "field 'tabLayout1'", CommonTabLayout.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_name1, "field 'tvName1' and method 'onViewClicked'");
    target.tvName1 = Utils.castView(view, R.id.tv_name1, "field 'tvName1'", TextView.class);
    tvName1ClickView = view;
    // Each label gets its own debouncing listener, and all of them call the same onViewClicked
    // with the clicked view.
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
    HZBDYSActivity target = this.target;
    // The target is read into a local and the field is cleared before the view fields are nulled,
    // so the null check works as a once-only guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout1 = null;
    target.recycler2 = null;
    target.recycler1 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;

    // Listener views are kept as fields only so they can be detached here.
    tvName1ClickView.setOnClickListener(null);
    tvName1ClickView = null;
    tvName2ClickView.setOnClickListener(null);
    tvName2ClickView = null;
    tvName3ClickView.setOnClickListener(null);
    tvName3ClickView = null;
  }
}
