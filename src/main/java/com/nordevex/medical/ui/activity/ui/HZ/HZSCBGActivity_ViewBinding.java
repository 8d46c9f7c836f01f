/*
 * Connects HZSCBGActivity's view fields to views in its layout and routes clicks on nine of them
 * to its single onViewClicked method. The constructor finds each required id under the source
 * root, casts it to the field's type (ImageView or TextView), assigns it to the activity and, for
 * clickable views, keeps a copy in a Bound field and installs a debouncing listener. tvName1 is
 * the only field bound without a listener. unbind must run at most once: it clears all ten
 * activity fields and detaches the nine listeners, and a second call throws IllegalStateException.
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

public class HZSCBGActivity_ViewBinding implements Unbinder {
  private HZSCBGActivity target;

  /**
   * One field per clickable view, used only by unbind to detach its listener after the activity's
   * own fields are cleared.
   */
  private View ivPicBound;
  private View tvXmBound;
  private View tvXbBound;
  private View tvBxbBound;
  private View tvXhdbBound;
  private View tvXxbBound;
  private View tvNextBound;
  private View ivPic2Bound;
  private View ivPic3Bound;

  @UiThread
  public HZSCBGActivity_ViewBinding(HZSCBGActivity target) {
    // Searches from the decor view, so the ids can sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZSCBGActivity_ViewBinding(final HZSCBGActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view goes through the same four steps: required lookup, typed cast, Bound
    // copy, listener; the description string appears in the error if the id is missing or the type
    // does not match.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicBound = view;
    // Every listener calls the same onViewClicked, so the view passed in is the only way it can
    // tell which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xm, "field 'tvXm' and method 'onViewClicked'");
    target.tvXm = Utils.castView(view, R.id.tv_xm, "field 'tvXm'", TextView.class);
    tvXmBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xb, "field 'tvXb' and method 'onViewClicked'");
    target.tvXb = Utils.castView(view, R.id.tv_xb, "field 'tvXb'", TextView.class);
    tvXbBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bxb, "field 'tvBxb' and method 'onViewClicked'");
    target.tvBxb = Utils.castView(view, R.id.tv_bxb, "field 'tvBxb'", TextView.class);
    tvBxbBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xhdb, "field 'tvXhdb' and method 'onViewClicked'");
    target.tvXhdb = Utils.castView(view, R.id.tv_xhdb, "field 'tvXhdb'", TextView.class);
    tvXhdbBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xxb, "field 'tvXxb' and method 'onViewClicked'");
    target.tvXxb = Utils.castView(view, R.id.tv_xxb, "field 'tvXxb'", TextView.class);
    tvXxbBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvNext gets the same setup as the picture and text views, so the debouncing listener drops
    // quick repeat taps on it too.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onViewClicked'");
    target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    ivPic2Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3' and method 'onViewClicked'");
    target.ivPic3 = Utils.castView(view, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    ivPic3Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last and with no listener, so it has a field entry in unbind but no Bound copy.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HZSCBGActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails at once instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first so the activity no longer references its views.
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

    // Each listener is detached before its Bound reference is dropped, since once that field is
    // null there is no handle left to reach the view.
    ivPicBound.setOnClickListener(null);
    ivPicBound = null;
    tvXmBound.setOnClickListener(null);
    tvXmBound = null;
    tvXbBound.setOnClickListener(null);
    tvXbBound = null;
    tvBxbBound.setOnClickListener(null);
    tvBxbBound = null;
    tvXhdbBound.setOnClickListener(null);
    tvXhdbBound = null;
    tvXxbBound.setOnClickListener(null);
    tvXxbBound = null;
    tvNextBound.setOnClickListener(null);
    tvNextBound = null;
    ivPic2Bound.setOnClickListener(null);
    ivPic2Bound = null;
    ivPic3Bound.setOnClickListener(null);
    ivPic3Bound = null;
  }
}
