/*
 * Looks up the seven text views of HZYPZNActivity by id under a root view and assigns them to its
 * fields; the one-argument constructor uses the window's decor view as that root. unbind sets them
 * back to null. A missing or wrongly typed view throws during binding.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class HZYPZNActivity_ViewBinding implements Unbinder {
  private HZYPZNActivity target;

  @UiThread
  public HZYPZNActivity_ViewBinding(HZYPZNActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZYPZNActivity_ViewBinding(HZYPZNActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or is not a TextView, with a message naming the
    // field.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tvName5'", TextView.class);
    target.tvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'tvName6'", TextView.class);
    target.tvName7 = Utils.findRequiredViewAsType(source, R.id.tv_name7, "field 'tvName7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HZYPZNActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so calling unbind again throws
    // IllegalStateException at the check above.
    this.target = null;

    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvName4 = null;
    target.tvName5 = null;
    target.tvName6 = null;
    target.tvName7 = null;
  }
}
