/*
 * Wires RegisterActivity2's seven view fields to their layout ids. Clicks on four of those views
 * go to the activity's single onViewClicked, which switches on the clicked view's id. The second
 * constructor does the binding against any root view; the first passes the activity window's decor
 * view. unbind nulls the fields, then detaches and drops the listened views, and may run only once
 * per binding.
 */
package com.nordevex.medical.ui.activity.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.view.CountdownView;
import com.nordevex.medical.R;

public final class RegisterActivity2_ViewBinding implements Unbinder {
  private RegisterActivity2 target;

  /**
   * The clickable views are kept here, apart from the activity fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View tvGetYZMView;

  private View btnRegisterView;

  private View tvYhxyView;

  private View tvYhxy2View;

  @UiThread
  public RegisterActivity2_ViewBinding(RegisterActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity2_ViewBinding(final RegisterActivity2 target, View source) {
    this.target = target;

    View view;
    // Each id must exist in activity_register2 with the declared type, or binding throws.
    target.etLoginNumber = Utils.findRequiredViewAsType(source, R.id.et_login_number, "field 'etLoginNumber'", EditText.class);
    target.etNumberYZM = Utils.findRequiredViewAsType(source, R.id.et_number_YZM, "field 'etNumberYZM'", EditText.class);
    // A view with both a field and a click handler is found once, then cast for the field, then
    // given the listener. A view of the wrong type fails in castView.
    view = Utils.findRequiredView(source, R.id.tv_get_YZM, "field 'tvGetYZM' and method 'onViewClicked'");
    target.tvGetYZM = Utils.castView(view, R.id.tv_get_YZM, "field 'tvGetYZM'", CountdownView.class);
    tvGetYZMView = view;
    // DebouncingOnClickListener ignores clicks that come right after an accepted one, which keeps
    // a fast double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The checkbox gets no listener; the activity only reads its checked state.
    target.cbYes = Utils.findRequiredViewAsType(source, R.id.cb_yes, "field 'cbYes'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy' and method 'onViewClicked'");
    target.tvYhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tvYhxy'", TextView.class);
    tvYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy2, "field 'tvYhxy2' and method 'onViewClicked'");
    target.tvYhxy2 = Utils.castView(view, R.id.tv_yhxy2, "field 'tvYhxy2'", TextView.class);
    tvYhxy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity2 target = this.target;
    // target is cleared on the first call, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginNumber = null;
    target.etNumberYZM = null;
    target.tvGetYZM = null;
    target.btnRegister = null;
    target.cbYes = null;
    target.tvYhxy = null;
    target.tvYhxy2 = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    tvGetYZMView.setOnClickListener(null);
    tvGetYZMView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
    tvYhxy2View.setOnClickListener(null);
    tvYhxy2View = null;
  }
}
