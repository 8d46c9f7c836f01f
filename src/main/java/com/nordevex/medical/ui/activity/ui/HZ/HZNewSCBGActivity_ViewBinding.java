/*
 * Connects the views of an HZNewSCBGActivity screen to its fields. Nine of them, three images and
 * six text views, send clicks to the activity's onViewClicked(View), and tvName1 is bound without
 * a listener. The constructor looks up each view from the decor view or a given root, and keeps a
 * private reference to each clickable one. unbind() may run only once: it clears the target's ten
 * fields, detaches the nine listeners and drops those references, and a second call throws.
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

public class HZNewSCBGActivity_ViewBinding implements Unbinder {
  private HZNewSCBGActivity target;

  /**
   * The nine *View fields exist only so unbind() can reach the views that carry listeners; each
   * holds the same object as the matching field on the target.
   */
  private View picView;

  private View xmView;

  private View xbView;

  private View bxbView;

  private View xhdbView;

  private View xxbView;

  private View nextView;

  private View pic2View;

  private View pic3View;

  @UiThread
  public HZNewSCBGActivity_ViewBinding(HZNewSCBGActivity target) {
    // Searches from the window's decor view, so every bound id must already be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZNewSCBGActivity_ViewBinding(final HZNewSCBGActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is absent, and
    // castView throws if the view is not the declared type. The raw View is kept so it can both be
    // stored for unbind() and receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    picView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled. All nine handlers call the same onViewClicked, which must tell the views apart
    // by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xm, "field 'tvXm' and method 'onViewClicked'");
    target.tvXm = Utils.castView(view, R.id.tv_xm, "field 'tvXm'", TextView.class);
    xmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xb, "field 'tvXb' and method 'onViewClicked'");
    target.tvXb = Utils.castView(view, R.id.tv_xb, "field 'tvXb'", TextView.class);
    xbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bxb, "field 'tvBxb' and method 'onViewClicked'");
    target.tvBxb = Utils.castView(view, R.id.tv_bxb, "field 'tvBxb'", TextView.class);
    bxbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xhdb, "field 'tvXhdb' and method 'onViewClicked'");
    target.tvXhdb = Utils.castView(view, R.id.tv_xhdb, "field 'tvXhdb'", TextView.class);
    xhdbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xxb, "field 'tvXxb' and method 'onViewClicked'");
    target.tvXxb = Utils.castView(view, R.id.tv_xxb, "field 'tvXxb'", TextView.class);
    xxbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onViewClicked'");
    target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    pic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3' and method 'onViewClicked'");
    target.ivPic3 = Utils.castView(view, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    pic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvName1 is bound for display only; no listener is attached to it, so unbind() has no
    // listener to remove for it.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled first, so a second call sees null and throws
    // instead of clearing twice.
    HZNewSCBGActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree.
    target.ivPic = null;
    target.tvXm = null;
    target.tvXb = null;
    target.tvBxb = null;
    target.tvXhdb = null;
    target.tvXxb = null;
    target.tvNext = null;
    target.ivPic2 = null;
    target.ivPic3 = null;
    target.tvName1 = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // holds the activity through the captured target.
    picView.setOnClickListener(null);
    picView = null;
    xmView.setOnClickListener(null);
    xmView = null;
    xbView.setOnClickListener(null);
    xbView = null;
    bxbView.setOnClickListener(null);
    bxbView = null;
    xhdbView.setOnClickListener(null);
    xhdbView = null;
    xxbView.setOnClickListener(null);
    xxbView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    pic2View.setOnClickListener(null);
    pic2View = null;
    pic3View.setOnClickListener(null);
    pic3View = null;
  }
}
