/*
 * Connects HZFZJLActivity's web2 field, its two TextViews and their click handler to the layout.
 * Each id is looked up as a required view in the source and cast to the field's type. Both
 * TextViews forward debounced clicks to onViewClicked. unbind clears the fields and listeners.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class HZFZJLActivity_ViewBinding implements Unbinder {
  private HZFZJLActivity target;

  private View llZxysView;

  private View llFzdtView;

  @UiThread
  public HZFZJLActivity_ViewBinding(HZFZJLActivity target) {
    // Resolves ids from the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZFZJLActivity_ViewBinding(final HZFZJLActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.ll_zxys, "field 'llZxys' and method 'onViewClicked'");
    target.llZxys = Utils.castView(view, R.id.ll_zxys, "field 'llZxys'", TextView.class);
    llZxysView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click
    // finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fzdt, "field 'llFzdt' and method 'onViewClicked'");
    target.llFzdt = Utils.castView(view, R.id.ll_fzdt, "field 'llFzdt'", TextView.class);
    llFzdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.web2 = Utils.findRequiredViewAsType(source, R.id.web2, "field 'web2'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HZFZJLActivity target = this.target;
    // Calling unbind a second time throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llZxys = null;
    target.llFzdt = null;
    target.web2 = null;

    // Detaching the listeners stops the views from holding a reference to the activity.
    llZxysView.setOnClickListener(null);
    llZxysView = null;
    llFzdtView.setOnClickListener(null);
    llFzdtView = null;
  }
}
