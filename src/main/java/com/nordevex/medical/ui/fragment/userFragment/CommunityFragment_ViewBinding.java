/*
 * Connects CommunityFragment's two view fields to views found by id in the given root view, and
 * clears them again in unbind. unbind may run only once: a second call throws, because target is
 * already null.
 */
package com.nordevex.medical.ui.fragment.userFragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevex.medical.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  @UiThread
  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    // If the view is missing or has another type, ButterKnife throws at once, and the message
    // includes the quoted field name.
    target.shequRecycler = Utils.findRequiredViewAsType(source, R.id.shequ_recycler, "field 'shequRecycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shequRecycler = null;
    target.smartrefresh = null;
  }
}
