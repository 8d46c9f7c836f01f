/*
 * Binds SelectSHXGActivity's tv_next field and sends its clicks, through a debouncing listener, to
 * onViewClicked. The activity finds its list view itself. unbind clears the field and the
 * listener, and throws if it is called a second time.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class SelectSHXGActivity_ViewBinding implements Unbinder {
  private SelectSHXGActivity target;

  private View nextClickView;

  @UiThread
  public SelectSHXGActivity_ViewBinding(SelectSHXGActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSHXGActivity_ViewBinding(final SelectSHXGActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    // Held so that unbind can remove the listener after target.tvNext is set to null.
    nextClickView = view;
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
    SelectSHXGActivity target = this.target;
    // target is nulled on the first call, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;

    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
