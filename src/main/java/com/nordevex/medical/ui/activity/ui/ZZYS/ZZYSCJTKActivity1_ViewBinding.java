/*
 * Binds ZZYSCJTKActivity1: the constructor looks up the activity's views by id, assigns its fields
 * and routes clicks on tv_cjtk and ll_cjtk to onViewClicked, and unbind reverses all of it. Every
 * lookup is a required one, so a layout lacking any of these ids fails when binding.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.view.SwitchButton;
import com.nordevex.medical.R;

public class ZZYSCJTKActivity1_ViewBinding implements Unbinder {
  private ZZYSCJTKActivity1 target;

  private View tvCjtkView;

  private View llCjtkView;

  @UiThread
  public ZZYSCJTKActivity1_ViewBinding(ZZYSCJTKActivity1 target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSCJTKActivity1_ViewBinding(final ZZYSCJTKActivity1 target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // tv_cjtk is both a field and a click target, so the found view is cast for the field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cjtk, "field 'tvCjtk' and method 'onViewClicked'");
    target.tvCjtk = Utils.castView(view, R.id.tv_cjtk, "field 'tvCjtk'", LinearLayout.class);
    tvCjtkView = view;
    // DebouncingOnClickListener suppresses a second click that arrives right after the first, so a
    // double tap cannot append two rows at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'etStart'", EditText.class);
    target.etEnd = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'etEnd'", EditText.class);
    target.sbTestSwitch = Utils.findRequiredViewAsType(source, R.id.sb_test_switch, "field 'sbTestSwitch'", SwitchButton.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // ll_cjtk gets no field, only the click handler, and the view is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_cjtk, "method 'onViewClicked'");
    llCjtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSCJTKActivity1 target = this.target;
    // Calling unbind twice throws. The fields are nulled and both listeners removed, so the views
    // no longer reference the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvCjtk = null;
    target.ll1 = null;
    target.etTitle = null;
    target.etStart = null;
    target.etEnd = null;
    target.sbTestSwitch = null;
    target.tvNext = null;

    tvCjtkView.setOnClickListener(null);
    tvCjtkView = null;
    llCjtkView.setOnClickListener(null);
    llCjtkView = null;
  }
}
