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

/**
 * Connects the activity's recycler and tv_next views to its fields and sends taps on tv_next to
 * onViewClicked; unbind clears these links. The activity's ButterKnife.bind call in onCreate
 * creates it.
 */
public class ZZYSFZFAXZActivity3_ViewBinding implements Unbinder {
  private ZZYSFZFAXZActivity3 target;

  private View viewTvNext;

  @UiThread
  public ZZYSFZFAXZActivity3_ViewBinding(ZZYSFZFAXZActivity3 target) {
    // The views are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSFZFAXZActivity3_ViewBinding(final ZZYSFZFAXZActivity3 target, View source) {
    this.target = target;

    View view;
    // If a required id is missing from the layout, an IllegalStateException naming the field is
    // thrown.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // The debouncing wrapper ignores repeat taps until the current one is handled, so the result
    // is not set twice.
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
    ZZYSFZFAXZActivity3 target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvNext = null;

    // Clearing the listener releases the view's reference to the activity held through the
    // anonymous listener.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
