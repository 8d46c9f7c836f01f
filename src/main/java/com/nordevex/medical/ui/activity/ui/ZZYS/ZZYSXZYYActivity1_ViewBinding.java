/*
 * ButterKnife view binder for ZZYSXZYYActivity1. It assigns the recycler and search views to the
 * activity's fields and sends clicks on the search field and search button to onViewClicked
 * through debouncing listeners. unbind clears the fields and listeners once.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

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

public class ZZYSXZYYActivity1_ViewBinding implements Unbinder {
  private ZZYSXZYYActivity1 target;

  private View etSearchView;

  private View tvSearchView;

  @UiThread
  public ZZYSXZYYActivity1_ViewBinding(ZZYSXZYYActivity1 target) {
    // The activity's decor view is used as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSXZYYActivity1_ViewBinding(final ZZYSXZYYActivity1 target, View source) {
    this.target = target;

    View view;
    // The recycler only gets a field; it needs no click listener because row taps go through the
    // adapter.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    // Fast repeat taps after one dispatched click are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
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
    ZZYSXZYYActivity1 target = this.target;
    // Unbinding twice throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.etSearch = null;
    target.tvSearch = null;

    // Listeners are removed so the views stop calling the activity after unbinding.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
