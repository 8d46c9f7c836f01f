/*
 * Connects the activity's recycler and tv_next views to its fields and sends taps on tv_next to
 * onViewClicked; unbind reverses this. ButterKnife.bind in the activity's onCreate creates this
 * binding.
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

public class ZZYSFZFAXZActivity1_ViewBinding implements Unbinder {
  private ZZYSFZFAXZActivity1 target;

  private View viewTvNext;

  @UiThread
  public ZZYSFZFAXZActivity1_ViewBinding(ZZYSFZFAXZActivity1 target) {
    // The window's decor view is the root searched for the view ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSFZFAXZActivity1_ViewBinding(final ZZYSFZFAXZActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is missing from
    // the layout.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // The debouncing listener drops further clicks until the first one has been handled, so a
    // double tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSFZFAXZActivity1 target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvNext = null;

    // Removing the listener stops the view from keeping the activity alive through the anonymous
    // listener.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
