/*
 * Wires LoginActivity2 to its layout by looking up ten views by id and casting each into the
 * matching field. Seven of them get a DebouncingOnClickListener that forwards the click to
 * onViewClicked. Those seven views are also kept here, so that unbind can detach their listeners
 * after clearing the activity's fields. unbind may run only once.
 */
package com.nordevex.medical.ui.activity.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.view.CountdownView;
import com.nordevex.medical.R;

public final class LoginActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null as already unbound.
   */
  private LoginActivity2 target;

  /**
   * Each of these View fields keeps a clickable view so unbind can remove its listener after the
   * activity's own fields are nulled.
   */
  private View ivBackView;

  private View tvGetYZMView;

  private View btnRegisterView;

  private View btnLoginView;

  private View tvYhxyView;

  private View cbYesView;

  private View tvYhxy2View;

  @UiThread
  public LoginActivity2_ViewBinding(LoginActivity2 target) {
    // Searches from the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity2_ViewBinding(LoginActivity2 target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description names both the field and the click method for
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Throws if the view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven clickable views route to the same onViewClicked, which branches on the view
        // id.
        target.onViewClicked(clicked);
      }
    });
    // These three views are bound without a click listener.
    target.titlelogin = Utils.findRequiredViewAsType(source, R.id.titlelogin, "field 'titlelogin'", TextView.class);
    target.etLoginNumber = Utils.findRequiredViewAsType(source, R.id.et_login_number, "field 'etLoginNumber'", EditText.class);
    target.etNumberYZM = Utils.findRequiredViewAsType(source, R.id.et_number_YZM, "field 'etNumberYZM'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_YZM, "field 'tvGetYZM' and method 'onViewClicked'");
    // Typed as CountdownView so the activity can call resetState on it.
    target.tvGetYZM = Utils.castView(view, R.id.tv_get_YZM, "field 'tvGetYZM'", CountdownView.class);
    tvGetYZMView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy' and method 'onViewClicked'");
    target.tvYhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tvYhxy'", TextView.class);
    tvYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_yes, "field 'cbYes' and method 'onViewClicked'");
    // The listener fires after the box has toggled, so onViewClicked sees the new checked state.
    target.cbYes = Utils.castView(view, R.id.cb_yes, "field 'cbYes'", CheckBox.class);
    cbYesView = view;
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
    LoginActivity2 target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.titlelogin = null;
    target.etLoginNumber = null;
    target.etNumberYZM = null;
    target.tvGetYZM = null;
    target.btnRegister = null;
    target.btnLogin = null;
    target.tvYhxy = null;
    target.cbYes = null;
    target.tvYhxy2 = null;

    // Uses the views kept here, because the activity's fields are already null. Once the listeners
    // are removed, the activity stops receiving clicks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetYZMView.setOnClickListener(null);
    tvGetYZMView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
    cbYesView.setOnClickListener(null);
    cbYesView = null;
    tvYhxy2View.setOnClickListener(null);
    tvYhxy2View = null;
  }
}
