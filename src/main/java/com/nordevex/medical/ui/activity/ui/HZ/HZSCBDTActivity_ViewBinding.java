/*
 * Connects HZSCBDTActivity's RecyclerView and submit TextView to its fields and sends submit
 * clicks to onViewClicked. The constructor looks both views up in the given root view and fails if
 * either is missing. It keeps the submit view so that unbind can remove the listener and clear the
 * fields.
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

public class HZSCBDTActivity_ViewBinding implements Unbinder {
  private HZSCBDTActivity target;

  private View viewTvTjdt;

  @UiThread
  public HZSCBDTActivity_ViewBinding(HZSCBDTActivity target){
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }


  @UiThread
  public HZSCBDTActivity_ViewBinding(final HZSCBDTActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source,
        R.id.recycler, "field 'recycler'", RecyclerView.class);

    view = Utils.findRequiredView(source, R.id.tv_tjdt, "field 'tvTjdt' and method 'onViewClicked'");
    target.tvTjdt = Utils.castView(view, R.id.tv_tjdt, "field 'tvTjdt'", TextView.class);
    viewTvTjdt = view;
    // The debouncing listener makes a quick double tap call onViewClicked only once, which keeps a
    // single tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
        public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind(){
    HZSCBDTActivity target = this.target;
      // Calling unbind a second time throws, because the target was set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvTjdt = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewTvTjdt.setOnClickListener(null);
    viewTvTjdt = null;
  }
}
