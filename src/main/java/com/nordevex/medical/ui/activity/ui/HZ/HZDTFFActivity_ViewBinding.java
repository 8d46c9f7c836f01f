/*
 * Connects an HZDTFFActivity to its layout. The constructor finds three text views by id and
 * stores them in the activity's fields. Clicks on the second name view and on the next view go to
 * the activity's onViewClicked. unbind undoes all of this and may run only once.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class HZDTFFActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private HZDTFFActivity target;

  /**
   * The clickable views are also kept here so that unbind can still detach their listeners after
   * it clears the activity's fields.
   */
  private View tvName2View;
  private View tvNextView;

  @UiThread
  public HZDTFFActivity_ViewBinding(HZDTFFActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZDTFFActivity_ViewBinding(final HZDTFFActivity target, View source) {
    this.target = target;

    View view;
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name2, "field 'tvName2' and method 'onViewClicked'");
    target.tvName2 = Utils.castView(view, R.id.tv_name2, "field 'tvName2'", TextView.class);
    tvName2View = view;
    // DebouncingOnClickListener ignores a further click that comes in quick succession. It passes
    // the clicked view on so that onViewClicked can switch on its id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    HZDTFFActivity target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName1 = null;
    target.tvName2 = null;
    target.tvNext = null;

    tvName2View.setOnClickListener(null);
    tvName2View = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
