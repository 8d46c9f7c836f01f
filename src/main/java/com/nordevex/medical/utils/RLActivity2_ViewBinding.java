/*
 * Attaches RLActivity2's views to its annotated fields by resource id, routes clicks on tv_time2
 * and tv_time3 to onViewClicked, and undoes all of this in unbind. A constructor must run before
 * the activity uses those fields, and unbind can succeed only once.
 */
package com.nordevex.medical.utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.nordevex.medical.R;

public class RLActivity2_ViewBinding implements Unbinder {
  private RLActivity2 target;

  /**
   * Kept so unbind can remove the click listeners set on these two views.
   */
  private View tvTime2View;

  private View tvTime3View;

  @UiThread
  public RLActivity2_ViewBinding(RLActivity2 target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RLActivity2_ViewBinding(final RLActivity2 target, View source) {
    this.target = target;

    View view;
    // Each lookup is the required form, so every listed id must exist in the layout; the string
    // names the field for the error message.
    target.loopview1 = Utils.findRequiredViewAsType(source, R.id.loopview1, "field 'loopview1'", WheelView.class);
    target.loopview2 = Utils.findRequiredViewAsType(source, R.id.loopview2, "field 'loopview2'", WheelView.class);
    target.loopview3 = Utils.findRequiredViewAsType(source, R.id.loopview3, "field 'loopview3'", WheelView.class);
    target.cbMonthorday = Utils.findRequiredViewAsType(source, R.id.cb_monthorday, "field 'cbMonthorday'", CheckBox.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_time2, "field 'tvTime2' and method 'onViewClicked'");
    target.tvTime2 = Utils.castView(view, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    tvTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time3, "field 'tvTime3' and method 'onViewClicked'");
    target.tvTime3 = Utils.castView(view, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    tvTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llYue = Utils.findRequiredViewAsType(source, R.id.ll_yue, "field 'llYue'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RLActivity2 target = this.target;
    // Clearing target first makes a second call throw instead of nulling the fields of an activity
    // that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loopview1 = null;
    target.loopview2 = null;
    target.loopview3 = null;
    target.cbMonthorday = null;
    target.tvTime1 = null;
    target.llDay = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.llYue = null;

    // Detaches the listeners so these views no longer call into the activity.
    tvTime2View.setOnClickListener(null);
    tvTime2View = null;
    tvTime3View.setOnClickListener(null);
    tvTime3View = null;
  }
}
