/*
 * Connects HZJBXQActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * looks up each id in the given view and assigns it to the matching field; findRequiredViewAsType
 * fails when a view is missing or has another type. unbind clears the stored target first and then
 * nulls every bound field, so a second call throws.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class HZJBXQActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it is null once unbind has run.
   */
  private HZJBXQActivity target;

  @UiThread
  public HZJBXQActivity_ViewBinding(HZJBXQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZJBXQActivity_ViewBinding(HZJBXQActivity target, View source) {
    this.target = target;

    // Each description string names the field in the error raised if its id is missing from the
    // layout.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.llItemParamt = Utils.findRequiredViewAsType(source, R.id.ll_item_paramt, "field 'llItemParamt'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic'", ImageView.class);
    target.web1 = Utils.findRequiredViewAsType(source, R.id.web1, "field 'web1'", WebView.class);
    target.web2 = Utils.findRequiredViewAsType(source, R.id.web2, "field 'web2'", WebView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.tvName5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tvName5'", TextView.class);
    target.tvName22 = Utils.findRequiredViewAsType(source, R.id.tv_name22, "field 'tvName22'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HZJBXQActivity target = this.target;
    // Guards against unbinding twice, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.llItemParamt = null;
    target.ivPic = null;
    target.web1 = null;
    target.web2 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvName4 = null;
    target.tvName5 = null;
    target.tvName22 = null;
  }
}
