/*
 * Connects ZZYSXZYYActivity to its layout under a root view. tvName1, tvName2, tvName3 and tvNext
 * are bound as TextViews, and clicks on each of them are sent to the activity's single
 * onViewClicked through debouncing listeners. etName1 and etName2 are bound as EditTexts without
 * click handling. unbind clears every field and listener and throws if called a second time.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class ZZYSXZYYActivity_ViewBinding implements Unbinder {
  private ZZYSXZYYActivity target;

  private View tvName1ClickView;

  private View tvName2ClickView;

  private View tvName3ClickView;

  private View tvNextClickView;

  @UiThread
  public ZZYSXZYYActivity_ViewBinding(ZZYSXZYYActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSXZYYActivity_ViewBinding(final ZZYSXZYYActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_name1 is absent; castView then checks the type, and the quoted
    // text names the field and method in any error message.
    view = Utils.findRequiredView(source, R.id.tv_name1, "field 'tvName1' and method 'onViewClicked'");
    target.tvName1 = Utils.castView(view, R.id.tv_name1, "field 'tvName1'", TextView.class);
    // Each clickable view is stored in its own field so unbind can detach its listener.
    tvName1ClickView = view;
    // All four click listeners call the same onViewClicked, which has to tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name2, "field 'tvName2' and method 'onViewClicked'");
    target.tvName2 = Utils.castView(view, R.id.tv_name2, "field 'tvName2'", TextView.class);
    tvName2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name3, "field 'tvName3' and method 'onViewClicked'");
    target.tvName3 = Utils.castView(view, R.id.tv_name3, "field 'tvName3'", TextView.class);
    tvName3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two edit fields are bound only as fields, because no click method is attached to them.
    target.etName1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'etName1'", EditText.class);
    target.etName2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'etName2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSXZYYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail with IllegalStateException.
    this.target = null;

    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.etName1 = null;
    target.etName2 = null;
    target.tvNext = null;

    // Removing each listener stops clicks from reaching an activity whose fields have been nulled.
    tvName1ClickView.setOnClickListener(null);
    tvName1ClickView = null;
    tvName2ClickView.setOnClickListener(null);
    tvName2ClickView = null;
    tvName3ClickView.setOnClickListener(null);
    tvName3ClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
