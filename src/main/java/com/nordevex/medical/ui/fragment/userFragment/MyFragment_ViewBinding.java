/*
 * Connects a MyFragment's layout to its fields and its click handler. The constructor looks up
 * each view by id in source and casts it into the matching target field. For clickable views it
 * also attaches a debouncing listener that forwards every click to target.onViewClicked, which
 * receives the clicked View. A private copy of each clickable view is kept here so that unbind can
 * detach its listener even after the fragment's fields are cleared. unbind works once: it nulls
 * target first, and a second call throws IllegalStateException.
 */
package com.nordevex.medical.ui.fragment.userFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.nordevex.medical.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MyFragment target;

  /**
   * Each ...View field holds one clickable view only so that unbind can remove its listener;
   * nothing else in this class reads them.
   */
  private View ivPicView;

  private View ivSmrzView;

  private View llSmrzView;

  private View llWdddView;

  private View mDaifukuanView;

  private View mDaifuwuView;

  private View mDaipingjiaView;

  private View mShouhouView;

  private View tvJkjcView;

  private View tvBlView;

  private View tvCkfcView;

  private View tvFzddView;

  private View tvGyddView;

  private View tvHwjhView;

  private View tvSzView;

  private View tvBdysView;

  /**
   * The only holder of the tv_yyjl view, which is wired for clicks but has no field in the
   * fragment.
   */
  private View tvYyjlView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    // Stored before any lookup so that unbind can later detect a repeat call.
    this.target = target;

    // Reused for every clickable lookup; each value is copied into its own ...View field before
    // the next lookup overwrites it.
    View view;
    // Looked up untyped first because the same view serves both the ivPic field, cast to
    // CircleImageView, and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
    ivPicView = view;
    // The debouncing base class drops a click that follows another too quickly, so a fast double
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName and tvPhone are display-only: typed lookup, no listener and no ...View copy, so
    // unbind only nulls their fields.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bl, "field 'tvBl' and method 'onViewClicked'");
    target.tvBl = Utils.castView(view, R.id.tv_bl, "field 'tvBl'", TextView.class);
    tvBlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ckfc, "field 'tvCkfc' and method 'onViewClicked'");
    target.tvCkfc = Utils.castView(view, R.id.tv_ckfc, "field 'tvCkfc'", TextView.class);
    tvCkfcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fzdd, "field 'tvFzdd' and method 'onViewClicked'");
    target.tvFzdd = Utils.castView(view, R.id.tv_fzdd, "field 'tvFzdd'", TextView.class);
    tvFzddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gydd, "field 'tvGydd' and method 'onViewClicked'");
    target.tvGydd = Utils.castView(view, R.id.tv_gydd, "field 'tvGydd'", TextView.class);
    tvGyddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hwjh, "field 'tvHwjh' and method 'onViewClicked'");
    target.tvHwjh = Utils.castView(view, R.id.tv_hwjh, "field 'tvHwjh'", TextView.class);
    tvHwjhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jkjc, "field 'tvJkjc' and method 'onViewClicked'");
    target.tvJkjc = Utils.castView(view, R.id.tv_jkjc, "field 'tvJkjc'", TextView.class);
    tvJkjcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSmrz and llSmrz both route to onViewClicked; p0 is the clicked view, which is how that one
    // handler can tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_smrz, "field 'ivSmrz' and method 'onViewClicked'");
    target.ivSmrz = Utils.castView(view, R.id.iv_smrz, "field 'ivSmrz'", ImageView.class);
    ivSmrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sz, "field 'tvSz' and method 'onViewClicked'");
    target.tvSz = Utils.castView(view, R.id.tv_sz, "field 'tvSz'", TextView.class);
    tvSzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four m... views are bound exactly like the tv... views, and all of their clicks end in
    // the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.m_daifukuan, "field 'mDaifukuan' and method 'onViewClicked'");
    target.mDaifukuan = Utils.castView(view, R.id.m_daifukuan, "field 'mDaifukuan'", TextView.class);
    mDaifukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_daifuwu, "field 'mDaifuwu' and method 'onViewClicked'");
    target.mDaifuwu = Utils.castView(view, R.id.m_daifuwu, "field 'mDaifuwu'", TextView.class);
    mDaifuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_daipingjia, "field 'mDaipingjia' and method 'onViewClicked'");
    target.mDaipingjia = Utils.castView(view, R.id.m_daipingjia, "field 'mDaipingjia'", TextView.class);
    mDaipingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_shouhou, "field 'mShouhou' and method 'onViewClicked'");
    target.mShouhou = Utils.castView(view, R.id.m_shouhou, "field 'mShouhou'", TextView.class);
    mShouhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdys, "field 'tvBdys' and method 'onViewClicked'");
    target.tvBdys = Utils.castView(view, R.id.tv_bdys, "field 'tvBdys'", TextView.class);
    tvBdysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A LinearLayout row is made clickable the same way as the text views; only the cast type
    // differs.
    view = Utils.findRequiredView(source, R.id.ll_wddd, "field 'llWddd' and method 'onViewClicked'");
    target.llWddd = Utils.castView(view, R.id.ll_wddd, "field 'llWddd'", LinearLayout.class);
    llWdddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_smrz, "field 'llSmrz' and method 'onViewClicked'");
    target.llSmrz = Utils.castView(view, R.id.ll_smrz, "field 'llSmrz'", LinearLayout.class);
    llSmrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, since no target field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_yyjl, "method 'onViewClicked'");
    tvYyjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the rest of the method clear the
    // fragment's views while this binding already counts as cleared.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each fragment field drops its reference to a view of the old layout; fragment code
    // that touches these fields after unbind finds null.
    target.ivPic = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvBl = null;
    target.tvCkfc = null;
    target.tvFzdd = null;
    target.tvGydd = null;
    target.tvHwjh = null;
    target.tvJkjc = null;
    target.ivSmrz = null;
    target.tvSz = null;
    target.mDaifukuan = null;
    target.mDaifuwu = null;
    target.mDaipingjia = null;
    target.mShouhou = null;
    target.tvBdys = null;
    target.llWddd = null;
    target.llSmrz = null;

    // Detaching each listener breaks the view's link back to target through the anonymous
    // listener; each stored view is then nulled as well.
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    ivSmrzView.setOnClickListener(null);
    ivSmrzView = null;
    llSmrzView.setOnClickListener(null);
    llSmrzView = null;
    llWdddView.setOnClickListener(null);
    llWdddView = null;
    mDaifukuanView.setOnClickListener(null);
    mDaifukuanView = null;
    mDaifuwuView.setOnClickListener(null);
    mDaifuwuView = null;
    mDaipingjiaView.setOnClickListener(null);
    mDaipingjiaView = null;
    mShouhouView.setOnClickListener(null);
    mShouhouView = null;
    tvJkjcView.setOnClickListener(null);
    tvJkjcView = null;
    tvBlView.setOnClickListener(null);
    tvBlView = null;
    tvCkfcView.setOnClickListener(null);
    tvCkfcView = null;
    tvFzddView.setOnClickListener(null);
    tvFzddView = null;
    tvGyddView.setOnClickListener(null);
    tvGyddView = null;
    tvHwjhView.setOnClickListener(null);
    tvHwjhView = null;
    tvSzView.setOnClickListener(null);
    tvSzView = null;
    tvBdysView.setOnClickListener(null);
    tvBdysView = null;
    tvYyjlView.setOnClickListener(null);
    tvYyjlView = null;
  }
}
