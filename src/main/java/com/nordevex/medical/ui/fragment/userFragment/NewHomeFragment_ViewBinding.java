/*
 * Binds a NewHomeFragment's layout the same way as the other generated bindings. The constructor
 * fills seven target fields by id, and four of them also get a debouncing click listener that
 * forwards to target.onViewClicked. unbind clears the fields and those listeners once, and a
 * second call throws IllegalStateException.
 */
package com.nordevex.medical.ui.fragment.userFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.nordevex.medical.R;
import com.umeng.myrecyclerview.SwipeMenuRecyclerView;

public final class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * Kept only so that unbind can detach the click listeners from the four clickable views.
   */
  private View ivXxView;

  private View etSearchView;

  private View llBdView;

  private View tvTjblView;

  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    // etSearch is bound as a TextView with a click listener, so a tap on it is handled by
    // onViewClicked like the other clickable views.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xx, "field 'ivXx' and method 'onViewClicked'");
    target.ivXx = Utils.castView(view, R.id.iv_xx, "field 'ivXx'", ImageView.class);
    ivXxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // top, menuRecycler and homeRecycler2 are display-only: typed lookups with no listener and no
    // stored copy.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.menuRecycler = Utils.findRequiredViewAsType(source, R.id.menu_recycler, "field 'menuRecycler'", RecyclerView.class);
    // The layout element must be a SwipeMenuRecyclerView; any other type makes the cast fail at
    // bind time.
    target.homeRecycler2 = Utils.findRequiredViewAsType(source, R.id.home_recycler2, "field 'homeRecycler2'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_tjbl, "field 'tvTjbl' and method 'onViewClicked'");
    target.tvTjbl = Utils.castView(view, R.id.tv_tjbl, "field 'tvTjbl'", TextView.class);
    tvTjblView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bd, "field 'llBd' and method 'onViewClicked'");
    target.llBd = Utils.castView(view, R.id.ll_bd, "field 'llBd'", LinearLayout.class);
    llBdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field first makes any later unbind call throw.
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivXx = null;
    target.top = null;
    target.menuRecycler = null;
    target.homeRecycler2 = null;
    target.tvTjbl = null;
    target.llBd = null;

    // Listeners are removed before the stored views are nulled, so the views stop holding the
    // anonymous listeners that reference target.
    ivXxView.setOnClickListener(null);
    ivXxView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    llBdView.setOnClickListener(null);
    llBdView = null;
    tvTjblView.setOnClickListener(null);
    tvTjblView = null;
  }
}
