/*
 * Wires HospitalListActivity5's views from its layout and routes taps to its onViewClicked. The
 * one-argument constructor looks the views up under the window's decor view. The two-argument
 * constructor fills recycler, smartrefresh, etSearch, tvSs and tvNext. It also attaches a
 * debouncing click listener to the search box, the search button and the next button, and keeps
 * those three views so unbind can detach them. unbind may run once: it clears the target's fields
 * and the listeners, and a second call throws.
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

public class HospitalListActivity5_ViewBinding implements Unbinder {
  private HospitalListActivity5 target;

  private View etSearchClick;

  private View tvSsClick;

  private View tvNextClick;

  @UiThread
  public HospitalListActivity5_ViewBinding(HospitalListActivity5 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalListActivity5_ViewBinding(final HospitalListActivity5 target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in the quoted text, when the layout lacks the
    // id or the view has another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchClick = view;
    // The debouncing listener passes only the first of several rapid clicks on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ss, "field 'tvSs' and method 'onViewClicked'");
    target.tvSs = Utils.castView(view, R.id.tv_ss, "field 'tvSs'", TextView.class);
    tvSsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalListActivity5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.recycler = null;
    target.smartrefresh = null;
    target.etSearch = null;
    target.tvSs = null;
    target.tvNext = null;

    // Detaching the listeners stops them calling into the released activity.
    etSearchClick.setOnClickListener(null);
    etSearchClick = null;
    tvSsClick.setOnClickListener(null);
    tvSsClick = null;
    tvNextClick.setOnClickListener(null);
    tvNextClick = null;
  }
}
