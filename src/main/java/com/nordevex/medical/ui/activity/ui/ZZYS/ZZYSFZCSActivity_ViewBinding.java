/*
 * Wires the tv_next view, found under the activity's decor view or a given root, to onViewClicked
 * through a debounced click listener. unbind drops the target and that listener, and a second call
 * throws IllegalStateException.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public final class ZZYSFZCSActivity_ViewBinding implements Unbinder {
  private ZZYSFZCSActivity target;

  private View tvNextView;

  @UiThread
  public ZZYSFZCSActivity_ViewBinding(ZZYSFZCSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSFZCSActivity_ViewBinding(final ZZYSFZCSActivity target, View source) {
    this.target = target;

    View view;
    // Only tv_next is bound here, and the lookup fails at once if the layout lacks that id.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
