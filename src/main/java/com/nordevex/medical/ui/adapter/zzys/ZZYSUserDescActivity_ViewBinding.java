/*
 * Looks up the views of a ZZYSUserDescActivity layout by id, stores them in the activity's fields,
 * and sends clicks on fifteen of them to the activity's single onViewClicked method. That method
 * must tell the sources apart by view id. The constructor does every lookup and attaches every
 * listener in one pass. unbind reverses this: it nulls the activity's fields and detaches each
 * listener, and it may be called only once. Any required id missing from the inflated layout makes
 * construction throw, so the layout and these bindings must change together.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

/**
 * Implements Unbinder so the owner can keep this object and call unbind when it is done with the
 * bound views.
 */
public class ZZYSUserDescActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ZZYSUserDescActivity target;

  /**
   * viewSource through viewSource14 hold, in binding order, each view that got a click listener,
   * so unbind can reach them again. They are non-null from the end of the constructor until
   * unbind.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  private View viewSource8;

  private View viewSource9;

  private View viewSource10;

  private View viewSource11;

  private View viewSource12;

  private View viewSource13;

  private View viewSource14;

  /**
   * Uses the window's decor view as the search root, so every id below must be findable anywhere
   * in the activity's window. Call it only after the content view is set, or the required lookups
   * throw.
   */
  @UiThread
  public ZZYSUserDescActivity_ViewBinding(ZZYSUserDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Each lookup's description names the field and method
   * involved, so an error for a missing id says which binding failed.
   */
  @UiThread
  public ZZYSUserDescActivity_ViewBinding(final ZZYSUserDescActivity target, View source) {
    this.target = target;

    // view is reused for every clickable lookup. It holds the found view just long enough to cast
    // it, remember it in a viewSource slot and attach the listener.
    View view;
    // Views that have both a field and a click handler are found untyped first and cast
    // afterwards, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_xkcf, "field 'tvXkcf' and method 'onViewClicked'");
    target.tvXkcf = Utils.castView(view, R.id.tv_xkcf, "field 'tvXkcf'", TextView.class);
    viewSource = view;
    // Every listener forwards to the same onViewClicked. DebouncingOnClickListener ignores further
    // clicks, on any debounced view, until the main thread re-enables them after the current
    // click, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lt, "field 'tvLt' and method 'onViewClicked'");
    target.tvLt = Utils.castView(view, R.id.tv_lt, "field 'tvLt'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one step. They get no listener and therefore no
    // viewSource slot.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.circleTxt1 = Utils.findRequiredViewAsType(source, R.id.circle_txt1, "field 'circleTxt1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time1, "field 'tvStartTime1' and method 'onViewClicked'");
    target.tvStartTime1 = Utils.castView(view, R.id.tv_start_time1, "field 'tvStartTime1'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time1, "field 'tvEndTime1' and method 'onViewClicked'");
    target.tvEndTime1 = Utils.castView(view, R.id.tv_end_time1, "field 'tvEndTime1'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.web1 = Utils.findRequiredViewAsType(source, R.id.web1, "field 'web1'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time2, "field 'tvStartTime2' and method 'onViewClicked'");
    target.tvStartTime2 = Utils.castView(view, R.id.tv_start_time2, "field 'tvStartTime2'", TextView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time2, "field 'tvEndTime2' and method 'onViewClicked'");
    target.tvEndTime2 = Utils.castView(view, R.id.tv_end_time2, "field 'tvEndTime2'", TextView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.web2 = Utils.findRequiredViewAsType(source, R.id.web2, "field 'web2'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time3, "field 'tvStartTime3' and method 'onViewClicked'");
    target.tvStartTime3 = Utils.castView(view, R.id.tv_start_time3, "field 'tvStartTime3'", TextView.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time3, "field 'tvEndTime3' and method 'onViewClicked'");
    target.tvEndTime3 = Utils.castView(view, R.id.tv_end_time3, "field 'tvEndTime3'", TextView.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The numbering has no fourth time pair. web4 has no start and end time views, and no ll_time4
    // row is bound, so viewSource8 and viewSource9 belong to the fifth pair.
    target.web3 = Utils.findRequiredViewAsType(source, R.id.web3, "field 'web3'", WebView.class);
    target.web4 = Utils.findRequiredViewAsType(source, R.id.web4, "field 'web4'", WebView.class);
    target.web5 = Utils.findRequiredViewAsType(source, R.id.web5, "field 'web5'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time5, "field 'tvStartTime5' and method 'onViewClicked'");
    target.tvStartTime5 = Utils.castView(view, R.id.tv_start_time5, "field 'tvStartTime5'", TextView.class);
    viewSource8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time5, "field 'tvEndTime5' and method 'onViewClicked'");
    target.tvEndTime5 = Utils.castView(view, R.id.tv_end_time5, "field 'tvEndTime5'", TextView.class);
    viewSource9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llJcbgxq is both stored on the activity and clickable, so it follows the same find, cast and
    // listen pattern as the time views.
    view = Utils.findRequiredView(source, R.id.ll_jcbgxq, "field 'llJcbgxq' and method 'onViewClicked'");
    target.llJcbgxq = Utils.castView(view, R.id.ll_jcbgxq, "field 'llJcbgxq'", LinearLayout.class);
    viewSource10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ll_time rows are bound only for clicks and the activity keeps no field for them.
    // viewSource11 to viewSource14 are the only references unbind has to them.
    view = Utils.findRequiredView(source, R.id.ll_time1, "method 'onViewClicked'");
    viewSource11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time2, "method 'onViewClicked'");
    viewSource12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time3, "method 'onViewClicked'");
    viewSource13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time5, "method 'onViewClicked'");
    viewSource14 = view;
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
    // Copies target to a local and nulls the field before clearing anything. A repeated call then
    // hits the null check and throws instead of clearing twice.
    ZZYSUserDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field this binding set on the activity, so the activity stops holding the
    // bound views. They must be bound again before the activity uses them.
    target.tvXkcf = null;
    target.tvLt = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvTime = null;
    target.recycler1 = null;
    target.recycler2 = null;
    target.circleTxt1 = null;
    target.tvStartTime1 = null;
    target.tvEndTime1 = null;
    target.web1 = null;
    target.tvStartTime2 = null;
    target.tvEndTime2 = null;
    target.web2 = null;
    target.tvStartTime3 = null;
    target.tvEndTime3 = null;
    target.web3 = null;
    target.web4 = null;
    target.web5 = null;
    target.tvStartTime5 = null;
    target.tvEndTime5 = null;
    target.llJcbgxq = null;

    // Removing each listener drops the anonymous listener's reference to the activity, and
    // clearing the slot drops this object's reference to the view.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
    viewSource9.setOnClickListener(null);
    viewSource9 = null;
    viewSource10.setOnClickListener(null);
    viewSource10 = null;
    viewSource11.setOnClickListener(null);
    viewSource11 = null;
    viewSource12.setOnClickListener(null);
    viewSource12 = null;
    viewSource13.setOnClickListener(null);
    viewSource13 = null;
    viewSource14.setOnClickListener(null);
    viewSource14 = null;
  }
}
