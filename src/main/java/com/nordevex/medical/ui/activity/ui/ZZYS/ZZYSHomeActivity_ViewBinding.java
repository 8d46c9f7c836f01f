/*
 * Binds mViewPager and mBottomNavigationView of ZZYSHomeActivity to views found by id, and nulls
 * them on unbind.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nordevex.medical.R;

public final class ZZYSHomeActivity_ViewBinding implements Unbinder {
  private ZZYSHomeActivity target;

  @UiThread
  public ZZYSHomeActivity_ViewBinding(ZZYSHomeActivity target) {
    // The single-argument constructor searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSHomeActivity_ViewBinding(ZZYSHomeActivity target, View source) {
    this.target = target;

    // A missing or mistyped view makes findRequiredViewAsType fail with a message naming the
    // field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_pager, "field 'mViewPager'", ViewPager.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bv_home_navigation, "field 'mBottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    ZZYSHomeActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mBottomNavigationView = null;
  }
}
