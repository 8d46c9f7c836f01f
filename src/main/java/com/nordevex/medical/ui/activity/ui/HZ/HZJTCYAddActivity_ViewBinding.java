/*
 * Connects the views of an HZJTCYAddActivity screen to its fields and sends clicks on five of them
 * to the activity's onViewClicked(View). The two-argument constructor looks up each view by
 * resource id and stores it on the target. For each clickable view it also keeps its own
 * reference, so that unbind() can later remove the listener. unbind() may run only once: it clears
 * the target's fields, detaches the five listeners and drops the references, and a second call
 * throws.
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

import com.hjq.widget.view.ClearEditText;
import com.nordevex.medical.R;

public class HZJTCYAddActivity_ViewBinding implements Unbinder {
  private HZJTCYAddActivity target;

  /**
   * The five *ClickView fields exist only so unbind() can reach the views that carry listeners;
   * each holds the same object as the matching field on the target.
   */
  private View linear3ClickView;

  private View linear4ClickView;

  private View linear5ClickView;

  private View tvNextClickView;

  private View linear7ClickView;

  @UiThread
  public HZJTCYAddActivity_ViewBinding(HZJTCYAddActivity target) {
    // Searches from the window's decor view, so every bound id must already be in the activity's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZJTCYAddActivity_ViewBinding(final HZJTCYAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type. A layout change that drops or retypes any of these views
    // therefore fails here, at bind time.
    target.etText1 = Utils.findRequiredViewAsType(source, R.id.et_text1, "field 'etText1'", ClearEditText.class);
    target.llLinear1 = Utils.findRequiredViewAsType(source, R.id.ll_linear1, "field 'llLinear1'", LinearLayout.class);
    target.etText2 = Utils.findRequiredViewAsType(source, R.id.et_text2, "field 'etText2'", ClearEditText.class);
    target.llLinear2 = Utils.findRequiredViewAsType(source, R.id.ll_linear2, "field 'llLinear2'", LinearLayout.class);
    // etText3, etText4, etText6 and etText7 are bound as plain TextView, not ClearEditText, so
    // their declared type on the activity must stay compatible with TextView.
    target.etText3 = Utils.findRequiredViewAsType(source, R.id.et_text3, "field 'etText3'", TextView.class);
    // For clickable views the lookup and the cast are split, so the raw View can be both stored
    // for unbind() and given a listener. The description string names the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.ll_linear3, "field 'llLinear3' and method 'onViewClicked'");
    target.llLinear3 = Utils.castView(view, R.id.ll_linear3, "field 'llLinear3'", LinearLayout.class);
    linear3ClickView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled. Every handler here calls the same onViewClicked, which has to tell the views
    // apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etText4 = Utils.findRequiredViewAsType(source, R.id.et_text4, "field 'etText4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_linear4, "field 'llLinear4' and method 'onViewClicked'");
    target.llLinear4 = Utils.castView(view, R.id.ll_linear4, "field 'llLinear4'", LinearLayout.class);
    linear4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etText5 = Utils.findRequiredViewAsType(source, R.id.et_text5, "field 'etText5'", ClearEditText.class);
    target.etText6 = Utils.findRequiredViewAsType(source, R.id.et_text6, "field 'etText6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_linear5, "field 'llLinear5' and method 'onViewClicked'");
    target.llLinear5 = Utils.castView(view, R.id.ll_linear5, "field 'llLinear5'", LinearLayout.class);
    linear5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etText7 = Utils.findRequiredViewAsType(source, R.id.et_text7, "field 'etText7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_linear7, "field 'llLinear7' and method 'onViewClicked'");
    target.llLinear7 = Utils.castView(view, R.id.ll_linear7, "field 'llLinear7'", LinearLayout.class);
    linear7ClickView = view;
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
    // The field is read into a local and nulled first, so a second call sees null and throws
    // instead of clearing twice.
    HZJTCYAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText1 = null;
    target.llLinear1 = null;
    target.etText2 = null;
    target.llLinear2 = null;
    target.etText3 = null;
    target.llLinear3 = null;
    target.etText4 = null;
    target.llLinear4 = null;
    target.etText5 = null;
    target.etText6 = null;
    target.llLinear5 = null;
    target.tvNext = null;
    target.etText7 = null;
    target.llLinear7 = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity through the captured target.
    linear3ClickView.setOnClickListener(null);
    linear3ClickView = null;
    linear4ClickView.setOnClickListener(null);
    linear4ClickView = null;
    linear5ClickView.setOnClickListener(null);
    linear5ClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    linear7ClickView.setOnClickListener(null);
    linear7ClickView = null;
  }
}
