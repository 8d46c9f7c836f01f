/*
 * Binds the plan list screen's recycler and next button to the activity's fields and sends clicks
 * on both to its onViewClicked. unbind clears the fields and detaches the two listeners, and it
 * may be called only once.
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

public class ZZYSFZFAActivity_ViewBinding implements Unbinder {
  private ZZYSFZFAActivity target;

  private View recyclerClick;

  private View tvNextClick;

  @UiThread
  public ZZYSFZFAActivity_ViewBinding(ZZYSFZFAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSFZFAActivity_ViewBinding(final ZZYSFZFAActivity target, View source) {
    this.target = target;

    View view;
    // The recycler gets a click listener as well as a field binding because its description names
    // both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.recycler, "field 'recycler' and method 'onViewClicked'");
    target.recycler = Utils.castView(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
    recyclerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClick = view;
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
    ZZYSFZFAActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvNext = null;

    // Removing the listeners drops their captured reference to the activity.
    recyclerClick.setOnClickListener(null);
    recyclerClick = null;
    tvNextClick.setOnClickListener(null);
    tvNextClick = null;
  }
}
