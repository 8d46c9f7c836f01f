/*
 * Binds the target activity's views by id and wires their clicks, so the activity never looks the
 * views up itself. The constructor fills the activity's fields, keeps its own references to the
 * two clickable views, and installs debounced listeners that forward each click to the activity's
 * onViewClicked. unbind reverses all of this, and it may run only once per binding.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class ZZYSCFJLActivity_ViewBinding implements Unbinder {
  private ZZYSCFJLActivity target;

  private View tvName1View;

  private View tvName2View;

  @UiThread
  public ZZYSCFJLActivity_ViewBinding(ZZYSCFJLActivity target) {
    // With no explicit root view, the window's decor view is used, so every id is searched across
    // the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSCFJLActivity_ViewBinding(final ZZYSCFJLActivity target, View source) {
    this.target = target;

    View view;
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    // The description string only labels the error thrown when the id is absent; it has no effect
    // on the binding itself.
    view = Utils.findRequiredView(source, R.id.tv_name1, "field 'tvName1' and method 'onViewClicked'");
    target.tvName1 = Utils.castView(view, R.id.tv_name1, "field 'tvName1'", TextView.class);
    tvName1View = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name2, "field 'tvName2' and method 'onViewClicked'");
    target.tvName2 = Utils.castView(view, R.id.tv_name2, "field 'tvName2'", TextView.class);
    tvName2View = view;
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
    ZZYSCFJLActivity target = this.target;
    // Clearing target first makes a second unbind call fail here, not with a null pointer further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler2 = null;
    target.tvName1 = null;
    target.tvName2 = null;

    // The listeners are cleared on the kept view references because the activity's fields are
    // already nulled above.
    tvName1View.setOnClickListener(null);
    tvName1View = null;
    tvName2View.setOnClickListener(null);
    tvName2View = null;
  }
}
