/*
 * Binds JTYSFragment3's two RecyclerView fields from the inflated layout and clears them on
 * unbind.
 */
package com.nordevex.medical.ui.fragment.jtysFragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public final class JTYSFragment3_ViewBinding implements Unbinder {
  private JTYSFragment3 target;

  @UiThread
  public JTYSFragment3_ViewBinding(JTYSFragment3 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if either id is absent or holds
    // another view type.
    target.Recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'Recycler1'", RecyclerView.class);
    target.Recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'Recycler2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JTYSFragment3 target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Recycler1 = null;
    target.Recycler2 = null;
  }
}
