/*
 * Connects HospitalListActivity4's annotated fields to its layout, and sends taps on tv_ss and
 * tv_next to onViewClicked. The constructor fills six fields from the source view and keeps the
 * two clickable views. unbind nulls those fields, detaches both listeners and can run only once.
 */
package com.nordevex.medical.ui.activity.ui.YD;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HospitalListActivity4_ViewBinding implements Unbinder {
  private HospitalListActivity4 target;

  private View tvSsClick;

  private View tvNextClick;

  @UiThread
  public HospitalListActivity4_ViewBinding(HospitalListActivity4 target) {
    // Uses the decor view as the root, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalListActivity4_ViewBinding(final HospitalListActivity4 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // define all six ids.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ss, "field 'tvSs' and method 'onViewClicked'");
    target.tvSs = Utils.castView(view, R.id.tv_ss, "field 'tvSs'", TextView.class);
    // Stored so that unbind can clear this view's listener.
    tvSsClick = view;
    // Debouncing drops a repeated tap in the same frame, so a double tap on tv_ss sends only one
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llView1 = Utils.findRequiredViewAsType(source, R.id.ll_view1, "field 'llView1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClick = view;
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
    HospitalListActivity4 target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartrefresh = null;
    target.etSearch = null;
    target.tvSs = null;
    target.llView1 = null;
    target.tvNext = null;

    // Detaching the listeners drops the views' references back to the activity.
    tvSsClick.setOnClickListener(null);
    tvSsClick = null;
    tvNextClick.setOnClickListener(null);
    tvNextClick = null;
  }
}
