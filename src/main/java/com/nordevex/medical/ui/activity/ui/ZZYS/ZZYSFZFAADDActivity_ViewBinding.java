/*
 * Connects the add-plan screen to its layout. The constructor looks up the five name text views,
 * the next button and the recycler under a root view and stores them in the activity's fields. It
 * also sends clicks on the six text views to the activity's onViewClicked. The clicked views are
 * kept here as well, so unbind can detach their listeners. Binding must happen before the activity
 * touches those fields, and unbind may run only once, after which the fields are null again.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public class ZZYSFZFAADDActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which also marks this binder as used up.
   */
  private ZZYSFZFAADDActivity target;

  /**
   * The clickable views are held apart from the activity's fields so unbind can still reach them
   * after it has cleared those fields.
   */
  private View tvName1Click;

  private View tvName2Click;

  private View tvName3Click;

  private View tvName4Click;

  private View tvName5Click;

  private View tvNextClick;

  @UiThread
  public ZZYSFZFAADDActivity_ViewBinding(ZZYSFZFAADDActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZYSFZFAADDActivity_ViewBinding(final ZZYSFZFAADDActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so a
    // renamed id breaks binding at startup rather than at the first click.
    view = Utils.findRequiredView(source, R.id.tv_name1, "field 'tvName1' and method 'onViewClicked'");
    target.tvName1 = Utils.castView(view, R.id.tv_name1, "field 'tvName1'", TextView.class);
    tvName1Click = view;
    // Each listener passes on the clicked view, so onViewClicked tells the six views apart by id.
    // The debouncing base class ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name2, "field 'tvName2' and method 'onViewClicked'");
    target.tvName2 = Utils.castView(view, R.id.tv_name2, "field 'tvName2'", TextView.class);
    tvName2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name3, "field 'tvName3' and method 'onViewClicked'");
    target.tvName3 = Utils.castView(view, R.id.tv_name3, "field 'tvName3'", TextView.class);
    tvName3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name4, "field 'tvName4' and method 'onViewClicked'");
    target.tvName4 = Utils.castView(view, R.id.tv_name4, "field 'tvName4'", TextView.class);
    tvName4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name5, "field 'tvName5' and method 'onViewClicked'");
    target.tvName5 = Utils.castView(view, R.id.tv_name5, "field 'tvName5'", TextView.class);
    tvName5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The recycler is bound as a field only and gets no click listener.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZZYSFZFAADDActivity target = this.target;
    // A second unbind call fails here instead of reaching the listener views that the first call
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvName4 = null;
    target.tvName5 = null;
    target.tvNext = null;
    target.recycler = null;

    // Each anonymous listener holds the activity, so removing it stops the view hierarchy from
    // keeping the activity reachable through this binder.
    tvName1Click.setOnClickListener(null);
    tvName1Click = null;
    tvName2Click.setOnClickListener(null);
    tvName2Click = null;
    tvName3Click.setOnClickListener(null);
    tvName3Click = null;
    tvName4Click.setOnClickListener(null);
    tvName4Click = null;
    tvName5Click.setOnClickListener(null);
    tvName5Click = null;
    tvNextClick.setOnClickListener(null);
    tvNextClick = null;
  }
}
