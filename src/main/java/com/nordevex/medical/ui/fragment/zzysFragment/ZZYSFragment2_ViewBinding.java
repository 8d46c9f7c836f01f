/*
 * Connects a ZZYSFragment2 to its layout. The constructor stores recycler2 and three row views in
 * the target's fields and gives each row a listener that forwards to target.onViewClicked; unbind
 * nulls those fields and removes the listeners. Each lookup throws if the id is absent or the view
 * is of another class.
 */
package com.nordevex.medical.ui.fragment.zzysFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public final class ZZYSFragment2_ViewBinding implements Unbinder {
  private ZZYSFragment2 target;

  /**
   * Kept here because unbind nulls the target's fields before it detaches the listeners.
   */
  private View tvJcfaView;

  private View tvZjfaView;

  private View tvYyfaView;

  @UiThread
  public ZZYSFragment2_ViewBinding(final ZZYSFragment2 target, View source) {
    this.target = target;

    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_jcfa, "field 'tvJcfa' and method 'onViewClicked'");
    target.tvJcfa = Utils.castView(view, R.id.tv_jcfa, "field 'tvJcfa'", LinearLayout.class);
    tvJcfaView = view;
    // The three rows share one handler that tells them apart by view id. The debouncing listener
    // ignores further clicks until the first has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zjfa, "field 'tvZjfa' and method 'onViewClicked'");
    target.tvZjfa = Utils.castView(view, R.id.tv_zjfa, "field 'tvZjfa'", LinearLayout.class);
    tvZjfaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yyfa, "field 'tvYyfa' and method 'onViewClicked'");
    target.tvYyfa = Utils.castView(view, R.id.tv_yyfa, "field 'tvYyfa'", LinearLayout.class);
    tvYyfaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ZZYSFragment2 target = this.target;
    // A second unbind finds target already null and throws, since target is cleared before any
    // other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler2 = null;
    target.tvJcfa = null;
    target.tvZjfa = null;
    target.tvYyfa = null;

    tvJcfaView.setOnClickListener(null);
    tvJcfaView = null;
    tvZjfaView.setOnClickListener(null);
    tvZjfaView = null;
    tvYyfaView.setOnClickListener(null);
    tvYyfaView = null;
  }
}
