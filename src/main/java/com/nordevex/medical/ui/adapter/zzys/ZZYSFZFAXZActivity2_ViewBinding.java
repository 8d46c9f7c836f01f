/*
 * Connects ZZYSFZFAXZActivity2's recycler and ivAdd fields to their views and sends iv_add clicks
 * to onViewClicked through a debouncing listener. The one-argument constructor looks the views up
 * in the activity's decor view. unbind clears the fields and the click listener and works only
 * once; a second call throws IllegalStateException.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class ZZYSFZFAXZActivity2_ViewBinding implements Unbinder {
  private ZZYSFZFAXZActivity2 target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View ivAddClickView;

  @UiThread
  public ZZYSFZFAXZActivity2_ViewBinding(ZZYSFZFAXZActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSFZFAXZActivity2_ViewBinding(final ZZYSFZFAXZActivity2 target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Throws with this description if iv_add is missing from the source view.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddClickView = view;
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
    ZZYSFZFAXZActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.recycler = null;
    target.ivAdd = null;

    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
  }
}
