/*
 * Connects HZZXYSActivity1's annotated fields to views found under a root view, and sends clicks
 * on tvName1, tvName2, tvName3 and tv_next to its onViewClicked. unbind later clears those fields
 * and detaches the listeners. The constructor must run before any of those fields are read, and
 * unbind may run only once.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class HZZXYSActivity1_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private HZZXYSActivity1 target;

  /**
   * Click-target views are kept so that unbind can remove their listeners.
   */
  private View tvName1View;

  private View tvName2View;

  private View tvName3View;

  private View tvNextView;

  @UiThread
  public HZZXYSActivity1_ViewBinding(HZZXYSActivity1 target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZZXYSActivity1_ViewBinding(final HZZXYSActivity1 target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has the wrong type; the description string is used in
    // the error message.
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_name1, "field 'tvName1' and method 'onViewClicked'");
    target.tvName1 = Utils.castView(view, R.id.tv_name1, "field 'tvName1'", TextView.class);
    tvName1View = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then forwards the
    // click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name2, "field 'tvName2' and method 'onViewClicked'");
    target.tvName2 = Utils.castView(view, R.id.tv_name2, "field 'tvName2'", TextView.class);
    tvName2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name3, "field 'tvName3' and method 'onViewClicked'");
    target.tvName3 = Utils.castView(view, R.id.tv_name3, "field 'tvName3'", TextView.class);
    tvName3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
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
    HZZXYSActivity1 target = this.target;
    // A second call to unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler2 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tv_next = null;

    // Listeners are removed so these views no longer reference the activity after unbind.
    tvName1View.setOnClickListener(null);
    tvName1View = null;
    tvName2View.setOnClickListener(null);
    tvName2View = null;
    tvName3View.setOnClickListener(null);
    tvName3View = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
