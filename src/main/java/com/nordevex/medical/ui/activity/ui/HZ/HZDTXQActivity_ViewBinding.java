/*
 * Wires an HZDTXQActivity to its layout. The constructor looks up eight views by id and assigns
 * them to the activity's fields. It attaches debounced click listeners to the tv_top, tv_next and
 * tv_tjdt views, and each of them calls onViewClicked. unbind clears the same fields and listeners
 * and may run only once.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class HZDTXQActivity_ViewBinding implements Unbinder {
  private HZDTXQActivity target;

  /**
   * These views are held apart from the activity's fields so that unbind can still reach them to
   * remove their listeners.
   */
  private View tvTopView;
  private View tvNextView;
  private View tvTjdtView;

  @UiThread
  public HZDTXQActivity_ViewBinding(HZDTXQActivity target) {
    // Uses the window's decor view as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZDTXQActivity_ViewBinding(final HZDTXQActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // the wrong type, so a layout mismatch surfaces at bind time.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onViewClicked'");
    target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
    tvTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tjdt, "field 'tvTjdt' and method 'onViewClicked'");
    target.tvTjdt = Utils.castView(view, R.id.tv_tjdt, "field 'tvTjdt'", TextView.class);
    tvTjdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLldt = Utils.findRequiredViewAsType(source, R.id.tv_lldt, "field 'tvLldt'", LinearLayout.class);
    // The layout id tv_number111 feeds the field tvNumber1, so a rename on either side must be
    // matched here.
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_number111, "field 'tvNumber1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HZDTXQActivity target = this.target;
    // Clearing target first marks the binding as spent, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvTitle = null;
    target.tvTop = null;
    target.tvNext = null;
    target.tvNumber = null;
    target.tvTjdt = null;
    target.tvLldt = null;
    target.tvNumber1 = null;

    // The listeners are removed so that the views no longer hold a reference back to the activity
    // through the anonymous listeners.
    tvTopView.setOnClickListener(null);
    tvTopView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvTjdtView.setOnClickListener(null);
    tvTjdtView = null;
  }
}
