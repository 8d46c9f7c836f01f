/*
 * ButterKnife view binder for ZZYSWZFActivity. It finds the four annotated views in the activity's
 * layout, assigns them to the activity's fields and routes clicks on the fee input and next button
 * to onViewClicked. unbind reverses all of that once.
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

import com.flyco.tablayout.CommonTabLayout;
import com.nordevex.medical.R;

public class ZZYSWZFActivity_ViewBinding implements Unbinder {
  private ZZYSWZFActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity field is cleared.
   */
  private View etMoneyView;

  private View tvNextView;

  @UiThread
  public ZZYSWZFActivity_ViewBinding(ZZYSWZFActivity target) {
    // With no source view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSWZFActivity_ViewBinding(final ZZYSWZFActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is not in the layout, so a renamed view fails at
    // bind time rather than later.
    target.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.tab_layout1, "field 'tabLayout1'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.et_money, "field 'etMoney' and method 'onViewClicked'");
    target.etMoney = Utils.castView(view, R.id.et_money, "field 'etMoney'", EditText.class);
    etMoneyView = view;
    // The debouncing listener drops extra clicks that arrive right after one it has dispatched, so
    // a fast double tap on next sends one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYuanwenzhenfei = Utils.findRequiredViewAsType(source, R.id.tv_yuanwenzhenfei, "field 'tvYuanwenzhenfei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSWZFActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout1 = null;
    target.etMoney = null;
    target.tvNext = null;
    target.tvYuanwenzhenfei = null;

    // Detaches the listeners so the views no longer call into the activity after unbinding.
    etMoneyView.setOnClickListener(null);
    etMoneyView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
