/*
 * ButterKnife binding for YDMainActivity. The constructor looks up the three text views by id,
 * stores them in the activity's fields, and routes their clicks to onViewClicked. It keeps each
 * view so that unbind can detach the listeners again; unbind clears fields and listeners and may
 * run only once.
 */
package com.nordevex.medical.ui.activity.ui.YD;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class YDMainActivity_ViewBinding implements Unbinder {
  private YDMainActivity target;

  private View smrzView;
  private View gyjlView;
  private View sysView;

  @UiThread
  public YDMainActivity_ViewBinding(YDMainActivity target) {
    // The one-argument form searches the whole window, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDMainActivity_ViewBinding(final YDMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the layout lacks the id, so a renamed
    // view fails at bind time rather than on first click.
    view = Utils.findRequiredView(source, R.id.tv_yd_smrz, "field 'tvYdSmrz' and method 'onViewClicked'");
    target.tvYdSmrz = Utils.castView(view, R.id.tv_yd_smrz, "field 'tvYdSmrz'", TextView.class);
    smrzView = view;
    // DebouncingOnClickListener drops a repeat click that comes before it re-enables itself, so a
    // quick double tap does not start the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yd_gyjl, "field 'tvYdGyjl' and method 'onViewClicked'");
    target.tvYdGyjl = Utils.castView(view, R.id.tv_yd_gyjl, "field 'tvYdGyjl'", TextView.class);
    gyjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yd_sys, "field 'tvYdSys' and method 'onViewClicked'");
    target.tvYdSys = Utils.castView(view, R.id.tv_yd_sys, "field 'tvYdSys'", TextView.class);
    sysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YDMainActivity target = this.target;
    // A second unbind fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYdSmrz = null;
    target.tvYdGyjl = null;
    target.tvYdSys = null;

    smrzView.setOnClickListener(null);
    smrzView = null;
    gyjlView.setOnClickListener(null);
    gyjlView = null;
    sysView.setOnClickListener(null);
    sysView = null;
  }
}
