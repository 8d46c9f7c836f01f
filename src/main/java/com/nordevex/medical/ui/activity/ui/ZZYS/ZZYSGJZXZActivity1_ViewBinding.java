/*
 * Connects ZZYSGJZXZActivity1's recycler and tvNext fields to views found under a source view, and
 * routes tvNext clicks to onViewClicked through a DebouncingOnClickListener. unbind clears those
 * fields and the listener, and a second unbind throws IllegalStateException.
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

public class ZZYSGJZXZActivity1_ViewBinding implements Unbinder {
  private ZZYSGJZXZActivity1 target;

  private View tvNextView;

  @UiThread
  public ZZYSGJZXZActivity1_ViewBinding(ZZYSGJZXZActivity1 target) {
    // Uses the window's decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSGJZXZActivity1_ViewBinding(final ZZYSGJZXZActivity1 target, View source) {
    this.target = target;

    // The description string is used in the error thrown when a required view is missing or has
    // the wrong type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    // Kept so that unbind can remove the click listener.
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSGJZXZActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the null check above.
    this.target = null;

    target.recycler = null;
    target.tvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
