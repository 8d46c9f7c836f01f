/*
 * Binds TestFragmentC's image view and attaches a click listener to each of eight buttons, all of
 * which forward to the fragment's single onClick. That method must tell the buttons apart by the
 * clicked view. Only the image view is stored on the fragment, while the buttons are held in this
 * binder's own fields so unbind can remove their listeners. unbind throws if it is called a second
 * time.
 */
package com.nordevex.medical.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public final class TestFragmentC_ViewBinding implements Unbinder {
  private TestFragmentC target;

  /**
   * Button references live only in the binder, since the fragment gets no field for them from this
   * class, and they exist so unbind can reach each view again.
   */
  private View mImage1Button;

  private View mImage2Button;

  private View mImage3Button;

  private View mImage4Button;

  private View mToastButton;

  private View mPermissionButton;

  private View mStateBlackButton;

  private View mStateWhiteButton;

  @UiThread
  public TestFragmentC_ViewBinding(final TestFragmentC target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_test_image, "field 'mImageView'", ImageView.class);
    View view;
    // The message names the onClick method because the button is bound only for its click; a
    // missing ID fails here with that text.
    view = Utils.findRequiredView(source, R.id.btn_test_image1, "method 'onClick'");
    mImage1Button = view;
    // Debouncing collapses rapid repeat taps into one onClick call, and the view passed through is
    // the button itself, which onClick can switch on by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining buttons repeat the same three steps: look up the view, remember it, and attach
    // a forwarding listener.
    view = Utils.findRequiredView(source, R.id.btn_test_image2, "method 'onClick'");
    mImage2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_image3, "method 'onClick'");
    mImage3Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_image4, "method 'onClick'");
    mImage4Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_toast, "method 'onClick'");
    mToastButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_permission, "method 'onClick'");
    mPermissionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_state_black, "method 'onClick'");
    mStateBlackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_state_white, "method 'onClick'");
    mStateWhiteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TestFragmentC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binder's target first makes the guard above reject any second unbind.
    this.target = null;

    target.mImageView = null;

    // Each listener captures the fragment, so removing it is what stops these views from keeping
    // the fragment reachable after unbind.
    mImage1Button.setOnClickListener(null);
    mImage1Button = null;
    mImage2Button.setOnClickListener(null);
    mImage2Button = null;
    mImage3Button.setOnClickListener(null);
    mImage3Button = null;
    mImage4Button.setOnClickListener(null);
    mImage4Button = null;
    mToastButton.setOnClickListener(null);
    mToastButton = null;
    mPermissionButton.setOnClickListener(null);
    mPermissionButton = null;
    mStateBlackButton.setOnClickListener(null);
    mStateBlackButton = null;
    mStateWhiteButton.setOnClickListener(null);
    mStateWhiteButton = null;
  }
}
