/*
 * Binds each annotated view field of ZXYSActivity by resource id. It assigns each field once when
 * constructed and clears every field on unbind. A second unbind call throws.
 */
package com.nordevex.medical.ui.activity.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.nordevex.medical.R;

public class ZXYSActivity_ViewBinding implements Unbinder {
  private ZXYSActivity target;

  @UiThread
  public ZXYSActivity_ViewBinding(ZXYSActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZXYSActivity_ViewBinding(ZXYSActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the
    // source view or its view is not of the given class.
    target.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.tab_layout1, "field 'tabLayout1'", CommonTabLayout.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.llLl1 = Utils.findRequiredViewAsType(source, R.id.ll_ll1, "field 'llLl1'", LinearLayout.class);
    target.llLl2 = Utils.findRequiredViewAsType(source, R.id.ll_ll2, "field 'llLl2'", LinearLayout.class);
    target.llLl3 = Utils.findRequiredViewAsType(source, R.id.ll_ll3, "field 'llLl3'", LinearLayout.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZXYSActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null stops the activity from referencing its views after
    // unbinding.
    target.tabLayout1 = null;
    target.recycler1 = null;
    target.llLl1 = null;
    target.llLl2 = null;
    target.llLl3 = null;
    target.recycler2 = null;
  }
}
