/*
 * ButterKnife Unbinder for HZSMRZActivity. The constructor finds each annotated view under the
 * source view and assigns it to the activity's field. For ll_sfz1, ll_sfz2 and tv_next it also
 * attaches a debounced listener that forwards to onViewClicked, and it keeps those three views so
 * unbind can remove the listeners. unbind clears every field it set and may run only once.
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

import com.hjq.widget.view.ClearEditText;
import com.nordevex.medical.R;

public class HZSMRZActivity_ViewBinding implements Unbinder {
  private HZSMRZActivity target;

  private View llSfz1ClickView;

  private View llSfz2ClickView;

  private View tvNextClickView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  @UiThread
  public HZSMRZActivity_ViewBinding(HZSMRZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZSMRZActivity_ViewBinding(final HZSMRZActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not in the layout, findRequiredView throws an exception that names the field.
    target.ivSfz1 = Utils.findRequiredViewAsType(source, R.id.iv_sfz1, "field 'ivSfz1'", ImageView.class);
    target.ivSfz2 = Utils.findRequiredViewAsType(source, R.id.iv_sfz2, "field 'ivSfz2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sfz1, "field 'llSfz1' and method 'onViewClicked'");
    target.llSfz1 = Utils.castView(view, R.id.ll_sfz1, "field 'llSfz1'", LinearLayout.class);
    llSfz1ClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfz2, "field 'llSfz2' and method 'onViewClicked'");
    target.llSfz2 = Utils.castView(view, R.id.ll_sfz2, "field 'llSfz2'", LinearLayout.class);
    llSfz2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etText1 = Utils.findRequiredViewAsType(source, R.id.et_text1, "field 'etText1'", ClearEditText.class);
    target.etText2 = Utils.findRequiredViewAsType(source, R.id.et_text2, "field 'etText2'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShsb = Utils.findRequiredViewAsType(source, R.id.tv_shsb, "field 'tvShsb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HZSMRZActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSfz1 = null;
    target.ivSfz2 = null;
    target.llSfz1 = null;
    target.llSfz2 = null;
    target.etText1 = null;
    target.etText2 = null;
    target.tvNext = null;
    target.tvShsb = null;

    // Removing the listeners drops their reference to the activity.
    llSfz1ClickView.setOnClickListener(null);
    llSfz1ClickView = null;
    llSfz2ClickView.setOnClickListener(null);
    llSfz2ClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
