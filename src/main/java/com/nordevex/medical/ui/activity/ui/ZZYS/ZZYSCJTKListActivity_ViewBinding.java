/*
 * Binds the activity's views by ID, sends clicks on five of them to onViewClicked, and in unbind
 * clears those fields and listeners. The constructor must run before any bound field is used, and
 * unbind may run only once.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.view.SwitchButton;
import com.nordevex.medical.R;

public class ZZYSCJTKListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ZZYSCJTKListActivity target;

  /**
   * Each click view is kept so unbind can remove its listener.
   */
  private View llJblxClickView;

  private View tvNextClickView;

  private View tvStlxClickView;

  private View llStlxClickView;

  private View ivPicClickView;

  @UiThread
  public ZZYSCJTKListActivity_ViewBinding(ZZYSCJTKListActivity target) {
    // Uses the window's decor view as the root for every ID lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSCJTKListActivity_ViewBinding(final ZZYSCJTKListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the view is missing or of the wrong type, and the message names the
    // field.
    target.etText1 = Utils.findRequiredViewAsType(source, R.id.et_text1, "field 'etText1'", EditText.class);
    target.tvJblx = Utils.findRequiredViewAsType(source, R.id.tv_jblx, "field 'tvJblx'", TextView.class);
    // The view is looked up once, cast for the field, and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_jblx, "field 'llJblx' and method 'onViewClicked'");
    target.llJblx = Utils.castView(view, R.id.ll_jblx, "field 'llJblx'", LinearLayout.class);
    llJblxClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another click is still
    // pending, so a rapid double tap calls onViewClicked once.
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
    // ll1, etText1, tvJblx and sbTestSwitch are bound without a click listener.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_stlx, "field 'tvStlx' and method 'onViewClicked'");
    target.tvStlx = Utils.castView(view, R.id.tv_stlx, "field 'tvStlx'", TextView.class);
    tvStlxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stlx, "field 'llStlx' and method 'onViewClicked'");
    target.llStlx = Utils.castView(view, R.id.ll_stlx, "field 'llStlx'", LinearLayout.class);
    llStlxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sbTestSwitch = Utils.findRequiredViewAsType(source, R.id.sb_test_switch, "field 'sbTestSwitch'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSCJTKListActivity target = this.target;
    // A second unbind throws instead of failing on the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views.
    target.etText1 = null;
    target.tvJblx = null;
    target.llJblx = null;
    target.tvNext = null;
    target.ll1 = null;
    target.tvStlx = null;
    target.llStlx = null;
    target.ivPic = null;
    target.sbTestSwitch = null;

    // Removing each listener drops that view's reference back to the activity through the
    // listener.
    llJblxClickView.setOnClickListener(null);
    llJblxClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    tvStlxClickView.setOnClickListener(null);
    tvStlxClickView = null;
    llStlxClickView.setOnClickListener(null);
    llStlxClickView = null;
    ivPicClickView.setOnClickListener(null);
    ivPicClickView = null;
  }
}
