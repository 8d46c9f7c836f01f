/*
 * Connects HZSCBGActivity1's annotated view fields to the views of its layout and sends clicks on
 * the three item texts and both header rows to its onViewClicked. The constructor looks up each id
 * under the given root, casts it to the field's type and stores it in the activity; clickable
 * views are also kept in the Bound fields. unbind reverses this once: it clears the activity's
 * fields, detaches the five listeners and throws IllegalStateException if called again.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class HZSCBGActivity1_ViewBinding implements Unbinder {
  private HZSCBGActivity1 target;

  /**
   * Kept apart from the activity's fields so unbind can still reach these views to remove their
   * listeners after those fields are nulled.
   */
  private View tvItem1Bound;
  private View tvItem2Bound;
  private View tvItem3Bound;
  private View llView1Bound;
  private View llView2Bound;

  @UiThread
  public HZSCBGActivity1_ViewBinding(HZSCBGActivity1 target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZSCBGActivity1_ViewBinding(final HZSCBGActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, naming
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_item1, "field 'tvItem1' and method 'onViewClicked'");
    target.tvItem1 = Utils.castView(view, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    tvItem1Bound = view;
    // DebouncingOnClickListener ignores further clicks on bound views until it re-enables itself
    // on the next main-thread pass, which limits double starts of the screens opened in
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item2, "field 'tvItem2' and method 'onViewClicked'");
    target.tvItem2 = Utils.castView(view, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    tvItem2Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item3, "field 'tvItem3' and method 'onViewClicked'");
    target.tvItem3 = Utils.castView(view, R.id.tv_item3, "field 'tvItem3'", TextView.class);
    tvItem3Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view1, "field 'llView1' and method 'onViewClicked'");
    target.llView1 = Utils.castView(view, R.id.ll_view1, "field 'llView1'", LinearLayout.class);
    llView1Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views only get a field; having no listener, they need no Bound copy.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_view2, "field 'llView2' and method 'onViewClicked'");
    target.llView2 = Utils.castView(view, R.id.ll_view2, "field 'llView2'", LinearLayout.class);
    llView2Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HZSCBGActivity1 target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvItem3 = null;
    target.llView1 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.llView2 = null;
    target.recycler = null;
    target.ivAdd = null;

    // Listeners are removed so the views no longer hold the activity through them.
    tvItem1Bound.setOnClickListener(null);
    tvItem1Bound = null;
    tvItem2Bound.setOnClickListener(null);
    tvItem2Bound = null;
    tvItem3Bound.setOnClickListener(null);
    tvItem3Bound = null;
    llView1Bound.setOnClickListener(null);
    llView1Bound = null;
    llView2Bound.setOnClickListener(null);
    llView2Bound = null;
  }
}
