/*
 * Binds the activity's two lists and its next button to views under a root view, and later
 * releases them. The one-argument constructor uses the window's decor view as that root. The
 * two-argument constructor looks up each required view by id, stores it on the target, and sends
 * debounced clicks on the next button to the activity's onViewClicked. unbind works once: it nulls
 * the target's fields, removes the click listener, and throws if it is called again.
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

public class ZZYSYYQKActivity_ViewBinding implements Unbinder {
  private ZZYSYYQKActivity target;

  /**
   * The button's view is kept separately so unbind can remove the click listener set on it.
   */
  private View tvNextView;

  @UiThread
  public ZZYSYYQKActivity_ViewBinding(ZZYSYYQKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSYYQKActivity_ViewBinding(final ZZYSYYQKActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSYYQKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvNext = null;
    target.recycler1 = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
