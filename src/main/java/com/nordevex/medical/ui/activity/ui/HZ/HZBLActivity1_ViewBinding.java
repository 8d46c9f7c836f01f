/*
 * Wires HZBLActivity1's four views to its fields and click handler, and undoes that wiring on
 * unbind. The constructor looks up each view in the given root, casts it into the activity field
 * and keeps a reference to it. It then installs a debouncing listener that forwards the click to
 * onViewClicked. unbind later uses the kept references to drop those listeners.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class HZBLActivity1_ViewBinding implements Unbinder {
  private HZBLActivity1 target;

  /**
   * Kept apart from the activity fields so unbind can still reach the views after it nulls those
   * fields.
   */
  private View ivPic1ClickView;

  private View ivPic2ClickView;

  private View tvBaogao1ClickView;

  private View tvBaogao2ClickView;

  @UiThread
  public HZBLActivity1_ViewBinding(HZBLActivity1 target) {
    // Without an explicit root, the activity's decor view is searched, so the layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZBLActivity1_ViewBinding(final HZBLActivity1 target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no such id; the quoted text names the field and method in that
    // failure message.
    view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onViewClicked'");
    target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    ivPic1ClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of taps
    // does not reach onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onViewClicked'");
    target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    ivPic2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baogao1, "field 'tvBaogao1' and method 'onViewClicked'");
    target.tvBaogao1 = Utils.castView(view, R.id.tv_baogao1, "field 'tvBaogao1'", TextView.class);
    tvBaogao1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baogao2, "field 'tvBaogao2' and method 'onViewClicked'");
    target.tvBaogao2 = Utils.castView(view, R.id.tv_baogao2, "field 'tvBaogao2'", TextView.class);
    tvBaogao2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HZBLActivity1 target = this.target;
    // Because target is nulled first, a second unbind fails here instead of clearing everything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic1 = null;
    target.ivPic2 = null;
    target.tvBaogao1 = null;
    target.tvBaogao2 = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    ivPic1ClickView.setOnClickListener(null);
    ivPic1ClickView = null;
    ivPic2ClickView.setOnClickListener(null);
    ivPic2ClickView = null;
    tvBaogao1ClickView.setOnClickListener(null);
    tvBaogao1ClickView = null;
    tvBaogao2ClickView.setOnClickListener(null);
    tvBaogao2ClickView = null;
  }
}
