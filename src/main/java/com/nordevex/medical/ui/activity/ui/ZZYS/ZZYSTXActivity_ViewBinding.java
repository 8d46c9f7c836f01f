/*
 * Connects ZZYSTXActivity's fields to views found under a root view and sends clicks on its two
 * clickable views to the activity's onViewClicked. unbind undoes this and may run only once. Both
 * constructors must run on the UI thread.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class ZZYSTXActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs, and a null value afterwards marks the bindings as cleared.
   */
  private ZZYSTXActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view later.
   */
  private View etName1View;

  private View tvNextView;

  @UiThread
  public ZZYSTXActivity_ViewBinding(ZZYSTXActivity target) {
    // Uses the window's decor view as the root, so every view lookup searches the whole activity
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSTXActivity_ViewBinding(final ZZYSTXActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so a layout without this view
    // fails here at bind time and not on first use.
    view = Utils.findRequiredView(source, R.id.et_name1, "field 'etName1' and method 'onViewClicked'");
    target.etName1 = Utils.castView(view, R.id.et_name1, "field 'etName1'", EditText.class);
    etName1View = view;
    // DebouncingOnClickListener drops a click that follows another one too quickly, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'etName2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvKetixian = Utils.findRequiredViewAsType(source, R.id.tv_ketixian, "field 'tvKetixian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSTXActivity target = this.target;
    // A second call to unbind throws here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName1 = null;
    target.etName2 = null;
    target.tvNext = null;
    target.tvKetixian = null;

    // Removing the listeners drops the anonymous classes' references to target.
    etName1View.setOnClickListener(null);
    etName1View = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
