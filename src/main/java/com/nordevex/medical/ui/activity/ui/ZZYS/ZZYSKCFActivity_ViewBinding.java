/*
 * Connects ZZYSKCFActivity's annotated fields and its onViewClicked handler to the views of its
 * layout, and undoes this in unbind. The one-argument constructor searches the window's decor
 * view. Both constructors find each id with findRequiredView, which throws if the view is missing,
 * and castView checks the view's type. et_desc, ll_yyqk and tv_next each get a
 * DebouncingOnClickListener that forwards to onViewClicked, so a tap that quickly follows another
 * is ignored.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class ZZYSKCFActivity_ViewBinding implements Unbinder {
  private ZZYSKCFActivity target;

  /**
   * The clickable views are kept in fields so that unbind can detach their listeners.
   */
  private View etDescView;

  private View llYyqkView;

  private View tvNextView;

  @UiThread
  public ZZYSKCFActivity_ViewBinding(ZZYSKCFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSKCFActivity_ViewBinding(final ZZYSKCFActivity target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.et_desc, "field 'etDesc' and method 'onViewClicked'");
    target.etDesc = Utils.castView(view, R.id.et_desc, "field 'etDesc'", EditText.class);
    etDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yyqk, "field 'llYyqk' and method 'onViewClicked'");
    target.llYyqk = Utils.castView(view, R.id.ll_yyqk, "field 'llYyqk'", LinearLayout.class);
    llYyqkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tvName5'", TextView.class);
    target.tvName6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'tvName6'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_next has no field in the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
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
    ZZYSKCFActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDesc = null;
    target.llYyqk = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvName4 = null;
    target.tvName5 = null;
    target.tvName6 = null;
    target.tvName = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    etDescView.setOnClickListener(null);
    etDescView = null;
    llYyqkView.setOnClickListener(null);
    llYyqkView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
