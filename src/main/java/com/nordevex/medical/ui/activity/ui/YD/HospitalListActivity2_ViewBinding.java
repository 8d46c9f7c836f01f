/*
 * Assigns HospitalListActivity2's six view fields from the layout and clears them on unbind. No
 * click listeners are set here.
 */
package com.nordevex.medical.ui.activity.ui.YD;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevex.medical.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HospitalListActivity2_ViewBinding implements Unbinder {
  private HospitalListActivity2 target;

  @UiThread
  public HospitalListActivity2_ViewBinding(HospitalListActivity2 target) {
    // Searches the activity window's decor view, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalListActivity2_ViewBinding(HospitalListActivity2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, with the field named
    // in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSs = Utils.findRequiredViewAsType(source, R.id.tv_ss, "field 'tvSs'", TextView.class);
    target.llView1 = Utils.findRequiredViewAsType(source, R.id.ll_view1, "field 'llView1'", LinearLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalListActivity2 target = this.target;
    // Unbinding twice throws, and the check runs before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartrefresh = null;
    target.etSearch = null;
    target.tvSs = null;
    target.llView1 = null;
    target.tvNext = null;
  }
}
