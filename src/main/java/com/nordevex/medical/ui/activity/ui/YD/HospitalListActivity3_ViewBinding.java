/*
 * Connects HospitalListActivity3's annotated fields to views in its layout, and sends taps on
 * tv_name3, tv_next and tv_name4 to its onViewClicked. The constructor looks up each id in the
 * source view, casts it to the field's type and installs click listeners. unbind later clears
 * those fields and listeners, and it may be called only once.
 */
package com.nordevex.medical.ui.activity.ui.YD;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class HospitalListActivity3_ViewBinding implements Unbinder {
  private HospitalListActivity3 target;

  private View tvName3Click;

  private View tvNextClick;

  private View tvName4Click;

  @UiThread
  public HospitalListActivity3_ViewBinding(HospitalListActivity3 target) {
    // Uses the window's decor view as the root, so the activity's content layout must already be
    // in place or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalListActivity3_ViewBinding(final HospitalListActivity3 target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type, naming the field
    // in the message.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name3, "field 'tvName3' and method 'onViewClicked'");
    target.tvName3 = Utils.castView(view, R.id.tv_name3, "field 'tvName3'", TextView.class);
    // The clickable view is kept so that unbind can remove its listener later.
    tvName3Click = view;
    // DebouncingOnClickListener ignores a second tap in the same frame, so a quick double tap
    // opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name4, "field 'tvName4' and method 'onViewClicked'");
    target.tvName4 = Utils.castView(view, R.id.tv_name4, "field 'tvName4'", TextView.class);
    tvName4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalListActivity3 target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvNext = null;
    target.tvName4 = null;
    target.recycle = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    tvName3Click.setOnClickListener(null);
    tvName3Click = null;
    tvNextClick.setOnClickListener(null);
    tvNextClick = null;
    tvName4Click.setOnClickListener(null);
    tvName4Click = null;
  }
}
