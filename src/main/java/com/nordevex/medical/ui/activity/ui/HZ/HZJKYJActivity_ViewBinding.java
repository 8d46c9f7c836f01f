/*
 * Binds sixteen views from HZJKYJActivity's layout into the activity's fields, and later clears
 * them. The one-argument constructor uses the window's decor view as the search root and hands off
 * to the two-argument one. That constructor looks up each id under the root and casts the view to
 * the field's type. unbind may run only once: it drops its own target reference first, then nulls
 * every field so the activity no longer holds the views.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class HZJKYJActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private HZJKYJActivity target;

  @UiThread
  public HZJKYJActivity_ViewBinding(HZJKYJActivity target) {
    // The whole window hierarchy is searched, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZJKYJActivity_ViewBinding(HZJKYJActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class throws, and the quoted
    // field name goes into the error message.
    target.circleTxt1 = Utils.findRequiredViewAsType(source, R.id.circle_txt1, "field 'circleTxt1'", TextView.class);
    target.circleTxt2 = Utils.findRequiredViewAsType(source, R.id.circle_txt2, "field 'circleTxt2'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'iv7'", ImageView.class);
    target.web1 = Utils.findRequiredViewAsType(source, R.id.web_view1, "field 'web1'", WebView.class);
    target.web2 = Utils.findRequiredViewAsType(source, R.id.web_view2, "field 'web2'", WebView.class);
    target.web3 = Utils.findRequiredViewAsType(source, R.id.web_view3, "field 'web3'", WebView.class);
    target.web4 = Utils.findRequiredViewAsType(source, R.id.web_view4, "field 'web4'", WebView.class);
    target.tvXlAvg = Utils.findRequiredViewAsType(source, R.id.tv_xl_avg, "field 'tvXlAvg'", TextView.class);
    target.tvXlMax = Utils.findRequiredViewAsType(source, R.id.tv_xl_max, "field 'tvXlMax'", TextView.class);
    target.tvXyMin = Utils.findRequiredViewAsType(source, R.id.tv_xy_min, "field 'tvXyMin'", TextView.class);
    target.tvXyMax = Utils.findRequiredViewAsType(source, R.id.tv_xy_max, "field 'tvXyMax'", TextView.class);
    target.tvWeb1 = Utils.findRequiredViewAsType(source, R.id.tv_web1, "field 'tvWeb1'", TextView.class);
    target.tvWeb2 = Utils.findRequiredViewAsType(source, R.id.tv_web2, "field 'tvWeb2'", TextView.class);
    target.tvWeb3 = Utils.findRequiredViewAsType(source, R.id.tv_web3, "field 'tvWeb3'", TextView.class);
    target.tvWeb4 = Utils.findRequiredViewAsType(source, R.id.tv_web4, "field 'tvWeb4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HZJKYJActivity target = this.target;
    // A second unbind call ends here with an exception instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step fails, a repeat call still hits the check
    // above.
    this.target = null;

    target.circleTxt1 = null;
    target.circleTxt2 = null;
    target.tv7 = null;
    target.iv7 = null;
    target.web1 = null;
    target.web2 = null;
    target.web3 = null;
    target.web4 = null;
    target.tvXlAvg = null;
    target.tvXlMax = null;
    target.tvXyMin = null;
    target.tvXyMax = null;
    target.tvWeb1 = null;
    target.tvWeb2 = null;
    target.tvWeb3 = null;
    target.tvWeb4 = null;
  }
}
