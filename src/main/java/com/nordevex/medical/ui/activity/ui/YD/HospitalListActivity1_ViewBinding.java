/*
 * Connects HospitalListActivity1's fields to the views in its layout and routes clicks on
 * et_search, tv_ss and tv_next to onViewClicked. unbind undoes both and may run only once.
 */
package com.nordevex.medical.ui.activity.ui.YD;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HospitalListActivity1_ViewBinding implements Unbinder {
  private HospitalListActivity1 target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View etSearchClickView;

  private View tvSsClickView;

  private View tvNextClickView;

  @UiThread
  public HospitalListActivity1_ViewBinding(HospitalListActivity1 target) {
    // Looks the views up in the activity window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalListActivity1_ViewBinding(final HospitalListActivity1 target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchClickView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ss, "field 'tvSs' and method 'onViewClicked'");
    target.tvSs = Utils.castView(view, R.id.tv_ss, "field 'tvSs'", TextView.class);
    tvSsClickView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalListActivity1 target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartrefresh = null;
    target.etSearch = null;
    target.tvSs = null;
    target.tvNext = null;

    // The listeners are removed because each one holds the target activity.
    etSearchClickView.setOnClickListener(null);
    etSearchClickView = null;
    tvSsClickView.setOnClickListener(null);
    tvSsClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
