/*
 * Generated ButterKnife binder that assigns the three bound views of HZYYYSActivity and forwards
 * taps on the picker row to onViewClicked; unbind clears all of it again.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.nordevex.medical.R;

public class HZYYYSActivity_ViewBinding implements Unbinder {
  private HZYYYSActivity target;

  private View llJzrView;

  @UiThread
  public HZYYYSActivity_ViewBinding(HZYYYSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZYYYSActivity_ViewBinding(final HZYYYSActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, and the message names the field.
    target.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.tab_layout1, "field 'tabLayout1'", CommonTabLayout.class);
    target.tvJzr = Utils.findRequiredViewAsType(source, R.id.tv_jzr, "field 'tvJzr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jzr, "field 'llJzr' and method 'onViewClicked'");
    target.llJzr = Utils.castView(view, R.id.ll_jzr, "field 'llJzr'", LinearLayout.class);
    llJzrView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, which passes the
    // tapped view on to onViewClicked.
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
    HZYYYSActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout1 = null;
    target.tvJzr = null;
    target.llJzr = null;

    // Removing the listener stops the row from holding a reference back to the activity through
    // the anonymous class.
    llJzrView.setOnClickListener(null);
    llJzrView = null;
  }
}
