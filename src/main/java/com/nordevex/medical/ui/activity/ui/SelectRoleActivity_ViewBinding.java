/*
 * Binds SelectRoleActivity's four tile labels and four tile containers by id, and routes clicks on
 * each container to onViewClicked. The labels are only looked up and cast, while each container is
 * also kept in its own field so unbind can later remove its listener. unbind clears the activity's
 * eight view fields and the four listeners, and it throws if called a second time. Unlike the
 * other bindings here, this class is not final and unbind is marked @CallSuper, so a subclass that
 * overrides unbind must call this version.
 */
package com.nordevex.medical.ui.activity.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class SelectRoleActivity_ViewBinding implements Unbinder {
  private SelectRoleActivity target;

  private View ll1ClickView;

  private View ll2ClickView;

  private View ll3ClickView;

  private View ll4ClickView;

  @UiThread
  public SelectRoleActivity_ViewBinding(SelectRoleActivity target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRoleActivity_ViewBinding(final SelectRoleActivity target, View source) {
    this.target = target;

    View view;
    target.btnPatients = Utils.findRequiredViewAsType(source, R.id.btn_patients, "field 'btnPatients'", TextView.class);
    // Throws with this description if ll1 is absent; the same lookup, cast and listener steps
    // repeat for ll2, ll3 and ll4.
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    ll1ClickView = view;
    // Repeat taps in quick succession are ignored, so one tap opens LoginActivity2 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnDoctorZz = Utils.findRequiredViewAsType(source, R.id.btn_doctor_zz, "field 'btnDoctorZz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnDoctorJt = Utils.findRequiredViewAsType(source, R.id.btn_doctor_jt, "field 'btnDoctorJt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", LinearLayout.class);
    ll3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnShop = Utils.findRequiredViewAsType(source, R.id.btn_Shop, "field 'btnShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll4, "field 'll4'", LinearLayout.class);
    ll4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoleActivity target = this.target;
    // Guards against a second unbind on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPatients = null;
    target.ll1 = null;
    target.btnDoctorZz = null;
    target.ll2 = null;
    target.btnDoctorJt = null;
    target.ll3 = null;
    target.btnShop = null;
    target.ll4 = null;

    // Listeners are removed after the activity's fields are cleared, so the views are reached
    // through the ClickView fields kept here.
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
    ll3ClickView.setOnClickListener(null);
    ll3ClickView = null;
    ll4ClickView.setOnClickListener(null);
    ll4ClickView = null;
  }
}
