/*
 * Connects `HZSTXXSJActivity`'s eight `ImageView` fields and its `onViewClicked` handler to the
 * matching views in the layout. The constructor looks up each id under the source view, casts it,
 * and stores it in the activity. It keeps its own reference to the view and installs a debouncing
 * listener that forwards clicks to `onViewClicked`. `unbind` undoes this by clearing the activity
 * fields and removing every listener. It may run only once, since a second call finds `target`
 * already null and throws.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class HZSTXXSJActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which is how a repeated `unbind` is detected.
   */
  private HZSTXXSJActivity target;

  /**
   * Each view is kept so `unbind` can detach its click listener after the activity's fields have
   * been cleared.
   */
  private View ydjlClickView;
  private View tzclClickView;
  private View pic1ClickView;
  private View pic2ClickView;
  private View pic3ClickView;
  private View pic4ClickView;
  private View pic5ClickView;
  private View pic6ClickView;

  @UiThread
  public HZSTXXSJActivity_ViewBinding(HZSTXXSJActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HZSTXXSJActivity_ViewBinding(final HZSTXXSJActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_ydjl, "field 'llYdjl' and method 'onViewClicked'");
    // `castView` checks the found view against `ImageView`, so a layout that used another widget
    // type for this id fails here at bind time.
    target.llYdjl = Utils.castView(view, R.id.ll_ydjl, "field 'llYdjl'", ImageView.class);
    ydjlClickView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so one fast double tap starts one web page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tzcl, "field 'llTzcl' and method 'onViewClicked'");
    target.llTzcl = Utils.castView(view, R.id.ll_tzcl, "field 'llTzcl'", ImageView.class);
    tzclClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onViewClicked'");
    target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    pic1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onViewClicked'");
    target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    pic2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3' and method 'onViewClicked'");
    target.ivPic3 = Utils.castView(view, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    pic3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic4, "field 'ivPic4' and method 'onViewClicked'");
    target.ivPic4 = Utils.castView(view, R.id.iv_pic4, "field 'ivPic4'", ImageView.class);
    pic4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic5, "field 'ivPic5' and method 'onViewClicked'");
    target.ivPic5 = Utils.castView(view, R.id.iv_pic5, "field 'ivPic5'", ImageView.class);
    pic5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic6, "field 'ivPic6' and method 'onViewClicked'");
    target.ivPic6 = Utils.castView(view, R.id.iv_pic6, "field 'ivPic6'", ImageView.class);
    pic6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HZSTXXSJActivity target = this.target;
    // Guards against a second unbind; the binding cannot be reused after this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure later in this method still marks the binding as
    // spent.
    this.target = null;

    target.llYdjl = null;
    target.llTzcl = null;
    target.ivPic1 = null;
    target.ivPic2 = null;
    target.ivPic3 = null;
    target.ivPic4 = null;
    target.ivPic5 = null;
    target.ivPic6 = null;

    // The anonymous listeners capture the activity. Setting them to null stops these views from
    // keeping it reachable.
    ydjlClickView.setOnClickListener(null);
    ydjlClickView = null;
    tzclClickView.setOnClickListener(null);
    tzclClickView = null;
    pic1ClickView.setOnClickListener(null);
    pic1ClickView = null;
    pic2ClickView.setOnClickListener(null);
    pic2ClickView = null;
    pic3ClickView.setOnClickListener(null);
    pic3ClickView = null;
    pic4ClickView.setOnClickListener(null);
    pic4ClickView = null;
    pic5ClickView.setOnClickListener(null);
    pic5ClickView = null;
    pic6ClickView.setOnClickListener(null);
    pic6ClickView = null;
  }
}
