/*
 * ButterKnife binder that fills JTYSFragment2's tabLayout1 and recycler from the inflated layout
 * by id, failing if either view is missing or of the wrong type.
 */
package com.nordevex.medical.ui.fragment.jtysFragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.nordevex.medical.R;

public final class JTYSFragment2_ViewBinding implements Unbinder {
  private JTYSFragment2 target;

  @UiThread
  public JTYSFragment2_ViewBinding(JTYSFragment2 target, View source) {
    this.target = target;

    target.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.tab_layout1, "field 'tabLayout1'", CommonTabLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JTYSFragment2 target = this.target;
    // unbind may run once only; it clears both fields, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout1 = null;
    target.recycler = null;
  }
}
