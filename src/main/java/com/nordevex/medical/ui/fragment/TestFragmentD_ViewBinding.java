/*
 * Attaches click listeners to fifteen required buttons in TestFragmentD's layout, each forwarding
 * to the fragment's one onClick method, and removes them all on unbind. No view is assigned to a
 * fragment field. Instead, the binder keeps every button in its own field so the listener can be
 * removed later. Construction must follow layout inflation, and unbind works once, throwing
 * IllegalStateException on a repeat call.
 */
package com.nordevex.medical.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

/**
 * Through Unbinder the fragment can release these bindings with one interface call, without
 * knowing which views were bound.
 */
public final class TestFragmentD_ViewBinding implements Unbinder {
  /**
   * This field is held only to detect a second unbind, because this class never writes any of the
   * fragment's own fields.
   */
  private TestFragmentD target;

  /**
   * Each button field mirrors one listener attached in the constructor and is cleared in unbind in
   * the same order.
   */
  private View mDialogButton;

  private View mHintButton;

  private View mLoginButton;

  private View mRegisterButton;

  private View mForgetButton;

  private View mResetButton;

  private View mVerifyButton;

  private View mChangeButton;

  private View mPersonalButton;

  private View mSettingButton;

  private View mAboutButton;

  private View mBrowserButton;

  private View mImageButton;

  private View mCrashButton;

  private View mPayButton;

  @UiThread
  public TestFragmentD_ViewBinding(final TestFragmentD target, View source) {
    this.target = target;

    // A single local is reused for every lookup, and each result is stored in its own field before
    // the next lookup overwrites it.
    View view;
    // If btn_test_dialog is absent from the layout, findRequiredView throws at this point, before
    // any listener has been attached.
    view = Utils.findRequiredView(source, R.id.btn_test_dialog, "method 'onClick'");
    mDialogButton = view;
    // Debouncing drops taps that arrive before the previous debounced click's reset runs on the
    // main thread, so an accidental double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_hint, "method 'onClick'");
    mHintButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_login, "method 'onClick'");
    mLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_register, "method 'onClick'");
    mRegisterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_forget, "method 'onClick'");
    mForgetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_reset, "method 'onClick'");
    mResetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_verify, "method 'onClick'");
    mVerifyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_change, "method 'onClick'");
    mChangeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_personal, "method 'onClick'");
    mPersonalButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_setting, "method 'onClick'");
    mSettingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_about, "method 'onClick'");
    mAboutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_browser, "method 'onClick'");
    mBrowserButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_image, "method 'onClick'");
    mImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like every other button here, the crash button only forwards to onClick, and what it does is
    // decided there by the view's ID.
    view = Utils.findRequiredView(source, R.id.btn_test_crash, "method 'onClick'");
    mCrashButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_pay, "method 'onClick'");
    mPayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read directly here because there are no fragment fields to clear, so only the
    // null check and the reset matter.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing each listener drops its captured fragment reference, so the views can outlive the
    // fragment without keeping it in memory; a second unbind never reaches this point because of
    // the check above.
    mDialogButton.setOnClickListener(null);
    mDialogButton = null;
    mHintButton.setOnClickListener(null);
    mHintButton = null;
    mLoginButton.setOnClickListener(null);
    mLoginButton = null;
    mRegisterButton.setOnClickListener(null);
    mRegisterButton = null;
    mForgetButton.setOnClickListener(null);
    mForgetButton = null;
    mResetButton.setOnClickListener(null);
    mResetButton = null;
    mVerifyButton.setOnClickListener(null);
    mVerifyButton = null;
    mChangeButton.setOnClickListener(null);
    mChangeButton = null;
    mPersonalButton.setOnClickListener(null);
    mPersonalButton = null;
    mSettingButton.setOnClickListener(null);
    mSettingButton = null;
    mAboutButton.setOnClickListener(null);
    mAboutButton = null;
    mBrowserButton.setOnClickListener(null);
    mBrowserButton = null;
    mImageButton.setOnClickListener(null);
    mImageButton = null;
    mCrashButton.setOnClickListener(null);
    mCrashButton = null;
    // This is the last pair, and after it every button field is null, matching the state before
    // construction.
    mPayButton.setOnClickListener(null);
    mPayButton = null;
  }
}
