/*
 * Connects HomeFragment's ten view fields to views found by id in the given root view. Four of
 * them (et_search, iv_xx, ll_bd and tv_tjbl) are also wired to the fragment's onViewClicked. The
 * four clickable views are kept in fields so that unbind can remove their listeners. unbind clears
 * every field and may run only once; a second call throws IllegalStateException.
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
import com.stx.xhb.androidx.XBanner;
import com.youth.banner.Banner;

public final class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * This field and the three below are kept only so unbind can detach the click listener set on
   * each view.
   */
  private View etSearchView;

  private View ivXxView;

  private View llBdView;

  private View tvTjblView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It is first found as a plain View and then cast to the
    // field's type, so the same object serves both the field and the listener.
    View view;
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", XBanner.class);
    target.menuRecycler = Utils.findRequiredViewAsType(source, R.id.menu_recycler, "field 'menuRecycler'", RecyclerView.class);
    // The message names both the field and the click method, so a missing et_search view reports
    // both bindings.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
    // The listener uses target, which is a final parameter. ButterKnife's debouncing listener
    // ignores further clicks until the first has been dispatched, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by the view it receives.
        target.onViewClicked(clicked);
      }
    });
    target.homeRecycler2 = Utils.findRequiredViewAsType(source, R.id.home_recycler2, "field 'homeRecycler2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_xx, "field 'ivXx' and method 'onViewClicked'");
    target.ivXx = Utils.castView(view, R.id.iv_xx, "field 'ivXx'", ImageView.class);
    ivXxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_bd, "field 'llBd' and method 'onViewClicked'");
    target.llBd = Utils.castView(view, R.id.ll_bd, "field 'llBd'", LinearLayout.class);
    llBdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tjbl, "field 'tvTjbl' and method 'onViewClicked'");
    target.tvTjbl = Utils.castView(view, R.id.tv_tjbl, "field 'tvTjbl'", TextView.class);
    tvTjblView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.mBanner = null;
    target.menuRecycler = null;
    target.etSearch = null;
    target.homeRecycler2 = null;
    target.ivXx = null;
    target.banner1 = null;
    target.llBd = null;
    target.tvTjbl = null;
    target.tvAddress = null;

    // The views stay reachable through these saved references after the fragment fields are
    // cleared. Detaching their listeners stops clicks from reaching a fragment whose bindings are
    // gone.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ivXxView.setOnClickListener(null);
    ivXxView = null;
    llBdView.setOnClickListener(null);
    llBdView = null;
    tvTjblView.setOnClickListener(null);
    tvTjblView = null;
  }
}
