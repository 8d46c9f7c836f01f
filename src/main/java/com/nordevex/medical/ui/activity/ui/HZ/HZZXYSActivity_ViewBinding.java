/*
 * Attaches an HZZXYSActivity's tab layout, two lists and three name labels to the views of its
 * layout, and sends taps on each label to the activity's onViewClicked with the tapped view. Every
 * lookup is required, so the activity's layout must already hold each id when the constructor
 * runs, or Utils throws an error naming the field. unbind reverses this work: it nulls the
 * activity's fields and detaches the three listeners, and it can run only once.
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

public class HZZXYSActivity_ViewBinding implements Unbinder {
  private HZZXYSActivity target;

  /**
   * The label views are also kept here so that unbind can still reach them to detach listeners
   * after it has nulled the activity's fields.
   */
  private View tvName1ViewRef;
  private View tvName2ViewRef;
  private View tvName3ViewRef;

  @UiThread
  public HZZXYSActivity_ViewBinding(HZZXYSActivity target) {
    // Searching from the window's decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZZXYSActivity_ViewBinding(final HZZXYSActivity target, View source) {
    this.target = target;

    target.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.tab_layout1, "field 'tabLayout1'", CommonTabLayout.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    View view;
    // A single lookup serves both the field and the listener, and the message names both so that a
    // missing id shows which bindings need it.
    view = Utils.findRequiredView(source, R.id.tv_name1, "field 'tvName1' and method 'onViewClicked'");
    target.tvName1 = Utils.castView(view, R.id.tv_name1, "field 'tvName1'", TextView.class);
    tvName1ViewRef = view;
    // Debouncing means a quick burst of taps reaches onViewClicked once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name2, "field 'tvName2' and method 'onViewClicked'");
    target.tvName2 = Utils.castView(view, R.id.tv_name2, "field 'tvName2'", TextView.class);
    tvName2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name3, "field 'tvName3' and method 'onViewClicked'");
    target.tvName3 = Utils.castView(view, R.id.tv_name3, "field 'tvName3'", TextView.class);
    tvName3ViewRef = view;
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
    HZZXYSActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout1 = null;
    target.recycler2 = null;
    target.recycler1 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes that capture target.
    tvName1ViewRef.setOnClickListener(null);
    tvName1ViewRef = null;
    tvName2ViewRef.setOnClickListener(null);
    tvName2ViewRef = null;
    tvName3ViewRef.setOnClickListener(null);
    tvName3ViewRef = null;
  }
}
