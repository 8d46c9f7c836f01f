/*
 * Attaches ModifyXbActivity's two check images, two selectable rows and next button to its layout,
 * and routes taps on the two rows and the button to onViewClicked with the tapped view. Every
 * lookup is required, so a layout missing any of these ids makes the constructor throw. unbind
 * nulls the activity's fields and detaches the three listeners, and it fails if called a second
 * time.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class ModifyXbActivity_ViewBinding implements Unbinder {
  private ModifyXbActivity target;

  /**
   * These refer to the three clickable views and are held so that unbind can remove their
   * listeners without relying on the activity's fields.
   */
  private View llNanViewRef;
  private View llNvViewRef;
  private View tvNextViewRef;

  @UiThread
  public ModifyXbActivity_ViewBinding(ModifyXbActivity target) {
    // The decor view is the root of the activity window, so a search from it finds any view in the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyXbActivity_ViewBinding(final ModifyXbActivity target, View source) {
    this.target = target;

    // The check images take no listener, so each is looked up and cast in one step.
    target.ivNan = Utils.findRequiredViewAsType(source, R.id.iv_nan, "field 'ivNan'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_nan, "field 'llNan' and method 'onViewClicked'");
    target.llNan = Utils.castView(view, R.id.ll_nan, "field 'llNan'", LinearLayout.class);
    llNanViewRef = view;
    // The debounced listener delivers a quick run of repeated taps on a row as a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivNv = Utils.findRequiredViewAsType(source, R.id.iv_nv, "field 'ivNv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_nv, "field 'llNv' and method 'onViewClicked'");
    target.llNv = Utils.castView(view, R.id.ll_nv, "field 'llNv'", LinearLayout.class);
    llNvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextViewRef = view;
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
    ModifyXbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call throw instead of reaching references that are
    // already null.
    this.target = null;

    target.ivNan = null;
    target.llNan = null;
    target.ivNv = null;
    target.llNv = null;
    target.tvNext = null;

    llNanViewRef.setOnClickListener(null);
    llNanViewRef = null;
    llNvViewRef.setOnClickListener(null);
    llNvViewRef = null;
    tvNextViewRef.setOnClickListener(null);
    tvNextViewRef = null;
  }
}
