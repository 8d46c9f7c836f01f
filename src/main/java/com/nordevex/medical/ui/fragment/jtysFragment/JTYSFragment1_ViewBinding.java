/*
 * ButterKnife binder that copies the views with ids web1, web2 and web3 from the inflated layout
 * into JTYSFragment1's package-visible fields, failing if any is missing or of the wrong type.
 */
package com.nordevex.medical.ui.fragment.jtysFragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public final class JTYSFragment1_ViewBinding implements Unbinder {
  private JTYSFragment1 target;

  @UiThread
  public JTYSFragment1_ViewBinding(JTYSFragment1 target, View source) {
    this.target = target;

    target.web1 = Utils.findRequiredViewAsType(source, R.id.web1, "field 'web1'", WebView.class);
    target.web2 = Utils.findRequiredViewAsType(source, R.id.web2, "field 'web2'", WebView.class);
    target.web3 = Utils.findRequiredViewAsType(source, R.id.web3, "field 'web3'", WebView.class);
  }

  @Override
  public void unbind() {
    JTYSFragment1 target = this.target;
    // unbind may run once only; it nulls the three fields, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web1 = null;
    target.web2 = null;
    target.web3 = null;
  }
}
