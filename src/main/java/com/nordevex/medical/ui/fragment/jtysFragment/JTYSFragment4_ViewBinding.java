/*
 * Connects JTYSFragment4's three views to their fields, routes clicks on each to onViewClicked,
 * and undoes both on unbind.
 */
package com.nordevex.medical.ui.fragment.jtysFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public final class JTYSFragment4_ViewBinding implements Unbinder {
  private JTYSFragment4 target;

  /**
   * Each clicked view is kept so that unbind can remove its listener after the fragment fields are
   * cleared.
   */
  private View ivPicClickView;

  private View tvYsrzClickView;

  private View llSzClickView;

  @UiThread
  public JTYSFragment4_ViewBinding(final JTYSFragment4 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing, and castView fails
    // if the view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicClickView = view;
    // DebouncingOnClickListener drops a click that comes right after an accepted one, then passes
    // the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ysrz, "field 'tvYsrz' and method 'onViewClicked'");
    target.tvYsrz = Utils.castView(view, R.id.tv_ysrz, "field 'tvYsrz'", TextView.class);
    tvYsrzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sz, "field 'llSz' and method 'onViewClicked'");
    target.llSz = Utils.castView(view, R.id.ll_sz, "field 'llSz'", LinearLayout.class);
    llSzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    JTYSFragment4 target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvYsrz = null;
    target.llSz = null;

    // Removing the listeners drops the fragment references their callbacks hold.
    ivPicClickView.setOnClickListener(null);
    ivPicClickView = null;
    tvYsrzClickView.setOnClickListener(null);
    tvYsrzClickView = null;
    llSzClickView.setOnClickListener(null);
    llSzClickView = null;
  }
}
