/*
 * Connects YDSYActivity's fields and clicks to the views in its layout. The two-argument
 * constructor finds each required view under source and stores it in the activity's field. It also
 * gives tv_next and tv_name1 a debouncing listener that forwards to onViewClicked. The
 * one-argument form uses the window's decor view as the source. unbind clears every field and both
 * listeners, and works only once.
 */
package com.nordevex.medical.ui.activity.ui.YD;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class YDSYActivity_ViewBinding implements Unbinder {
  private YDSYActivity target;

  /**
   * Kept apart from target.tvNext so that unbind can still remove the listener after the
   * activity's fields are nulled.
   */
  private View nextClickView;

  private View name1ClickView;

  @UiThread
  public YDSYActivity_ViewBinding(YDSYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDSYActivity_ViewBinding(final YDSYActivity target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // A single lookup serves both the field and the click method, and the description names both
    // in the error raised if the view is missing.
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name1, "field 'tvName1' and method 'onViewClicked'");
    target.tvName1 = Utils.castView(view, R.id.tv_name1, "field 'tvName1'", TextView.class);
    // Kept for the same reason as nextClickView: unbind removes this listener after tvName1 is
    // cleared.
    name1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDSYActivity target = this.target;
    // A second call throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.etMoney = null;
    target.tvNext = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvName4 = null;

    // Removing the listeners stops them from calling onViewClicked on an activity whose fields are
    // now null.
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    name1ClickView.setOnClickListener(null);
    name1ClickView = null;
  }
}
