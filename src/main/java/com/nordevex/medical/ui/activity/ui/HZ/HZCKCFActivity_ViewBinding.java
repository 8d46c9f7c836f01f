/*
 * Binds HZCKCFActivity's QR image and two text views from its layout, and clears them on unbind.
 * Each lookup fails if the id is missing or the view has another type. unbind throws when called a
 * second time, since it nulls its target first.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class HZCKCFActivity_ViewBinding implements Unbinder {
  private HZCKCFActivity target;

  @UiThread
  public HZCKCFActivity_ViewBinding(HZCKCFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZCKCFActivity_ViewBinding(HZCKCFActivity target, View source) {
    this.target = target;

    // No click listeners are installed here, so unbind only has fields to clear.
    target.ivEwm = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'ivEwm'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HZCKCFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEwm = null;
    target.tvName1 = null;
    target.tvName2 = null;
  }
}
