/*
 * Binds TestFragmentB's switch and countdown views and sends debounced clicks on the countdown
 * view to the fragment's onClick; unbind clears both fields and removes the listener.
 */
package com.nordevex.medical.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.SwitchButton;
import com.nordevex.medical.R;

public final class TestFragmentB_ViewBinding implements Unbinder {
  private TestFragmentB target;

  private View mCountdownClickView;

  @UiThread
  public TestFragmentB_ViewBinding(final TestFragmentB target, View source) {
    this.target = target;

    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.sb_test_switch, "field 'mSwitchButton'", SwitchButton.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the error thrown when the ID is absent.
    view = Utils.findRequiredView(source, R.id.cv_test_countdown, "field 'mCountdownView' and method 'onClick'");
    target.mCountdownView = Utils.castView(view, R.id.cv_test_countdown, "field 'mCountdownView'", CountdownView.class);
    // The view is kept here because unbind nulls the fragment's field before it removes the
    // listener.
    mCountdownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TestFragmentB target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchButton = null;
    target.mCountdownView = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment, so the
    // view no longer keeps it reachable.
    mCountdownClickView.setOnClickListener(null);
    mCountdownClickView = null;
  }
}
