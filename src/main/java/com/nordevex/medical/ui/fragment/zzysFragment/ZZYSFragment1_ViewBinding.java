/*
 * Connects a ZZYSFragment1 to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view by id under source and stores it in a field of the target. For
 * the eight clickable views it also keeps its own reference and installs a listener that forwards
 * the click to target.onViewClicked. unbind reverses this: it nulls the target's view fields,
 * removes those listeners and marks the binding as cleared, so it may be called only once per
 * instance.
 */
package com.nordevex.medical.ui.fragment.zzysFragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public final class ZZYSFragment1_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is what marks the binding as already
   * cleared.
   */
  private ZZYSFragment1 target;

  /**
   * The eight *View fields hold the clickable views apart from the target's fields, because unbind
   * nulls the target's fields first and still needs these references to detach the listeners.
   */
  private View etSearchView;

  private View ivXxView;

  private View ivWdyhView;

  private View ivByqView;

  private View cbFzhyd1View;

  private View cbFzhyd2View;

  private View cbYjcs1View;

  private View cbYjcs2View;

  @UiThread
  public ZZYSFragment1_ViewBinding(final ZZYSFragment1 target, View source) {
    this.target = target;

    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.menuRecycler = Utils.findRequiredViewAsType(source, R.id.menu_recycler, "field 'menuRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
    // All eight clickable views share one handler, target.onViewClicked, which receives the tapped
    // view so it can tell them apart by id. The debouncing listener drops further clicks until the
    // main thread has finished with the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xx, "field 'ivXx' and method 'onViewClicked'");
    target.ivXx = Utils.castView(view, R.id.iv_xx, "field 'ivXx'", ImageView.class);
    ivXxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wdyh, "field 'ivWdyh' and method 'onViewClicked'");
    target.ivWdyh = Utils.castView(view, R.id.iv_wdyh, "field 'ivWdyh'", ImageView.class);
    ivWdyhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_byq, "field 'ivByq' and method 'onViewClicked'");
    target.ivByq = Utils.castView(view, R.id.iv_byq, "field 'ivByq'", ImageView.class);
    ivByqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The web views get no click listener, so unbind only nulls their target fields and keeps no
    // *View reference for them.
    target.web1 = Utils.findRequiredViewAsType(source, R.id.web1, "field 'web1'", WebView.class);
    target.web2 = Utils.findRequiredViewAsType(source, R.id.web2, "field 'web2'", WebView.class);
    target.web3 = Utils.findRequiredViewAsType(source, R.id.web3, "field 'web3'", WebView.class);
    view = Utils.findRequiredView(source, R.id.cb_fzhyd1, "field 'cbFzhyd1' and method 'onViewClicked'");
    target.cbFzhyd1 = Utils.castView(view, R.id.cb_fzhyd1, "field 'cbFzhyd1'", CheckBox.class);
    cbFzhyd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_fzhyd2, "field 'cbFzhyd2' and method 'onViewClicked'");
    target.cbFzhyd2 = Utils.castView(view, R.id.cb_fzhyd2, "field 'cbFzhyd2'", CheckBox.class);
    cbFzhyd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.web4 = Utils.findRequiredViewAsType(source, R.id.web4, "field 'web4'", WebView.class);
    view = Utils.findRequiredView(source, R.id.cb_yjcs1, "field 'cbYjcs1' and method 'onViewClicked'");
    target.cbYjcs1 = Utils.castView(view, R.id.cb_yjcs1, "field 'cbYjcs1'", CheckBox.class);
    cbYjcs1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_yjcs2, "field 'cbYjcs2' and method 'onViewClicked'");
    target.cbYjcs2 = Utils.castView(view, R.id.cb_yjcs2, "field 'cbYjcs2'", CheckBox.class);
    cbYjcs2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.web5 = Utils.findRequiredViewAsType(source, R.id.web5, "field 'web5'", WebView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears this.target before anything else, so a second call hits the null check and
    // throws IllegalStateException instead of touching the views again.
    ZZYSFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.menuRecycler = null;
    target.etSearch = null;
    target.ivXx = null;
    target.ivWdyh = null;
    target.ivByq = null;
    target.web1 = null;
    target.web2 = null;
    target.web3 = null;
    target.cbFzhyd1 = null;
    target.cbFzhyd2 = null;
    target.web4 = null;
    target.cbYjcs1 = null;
    target.cbYjcs2 = null;
    target.web5 = null;
    target.tvAddress = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // target fragment; the local view references are then nulled as well.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    ivXxView.setOnClickListener(null);
    ivXxView = null;
    ivWdyhView.setOnClickListener(null);
    ivWdyhView = null;
    ivByqView.setOnClickListener(null);
    ivByqView = null;
    cbFzhyd1View.setOnClickListener(null);
    cbFzhyd1View = null;
    cbFzhyd2View.setOnClickListener(null);
    cbFzhyd2View = null;
    cbYjcs1View.setOnClickListener(null);
    cbYjcs1View = null;
    cbYjcs2View.setOnClickListener(null);
    cbYjcs2View = null;
  }
}
