/*
 * Binds JTYSSMRZActivity's annotated views and click handler. The constructor looks up each view
 * by id, assigns the activity's fields and routes clicks on four views to onViewClicked. unbind
 * undoes both, and it can run only once.
 */
package com.nordevex.medical.ui.activity.ui.JTYS;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.widget.view.ClearEditText;
import com.nordevex.medical.R;

public class JTYSSMRZActivity_ViewBinding implements Unbinder {
  private JTYSSMRZActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View ivPicView;

  private View tvNextView;

  private View etName5View;

  private View llName3View;

  @UiThread
  public JTYSSMRZActivity_ViewBinding(JTYSSMRZActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JTYSSMRZActivity_ViewBinding(final JTYSSMRZActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change that drops one of these ids fails at bind time.
    target.etName1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'etName1'", ClearEditText.class);
    target.etName2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'etName2'", ClearEditText.class);
    target.etName3 = Utils.findRequiredViewAsType(source, R.id.et_name3, "field 'etName3'", TextView.class);
    target.etName4 = Utils.findRequiredViewAsType(source, R.id.et_name4, "field 'etName4'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on
    // the main thread. This keeps a double tap from opening two pickers or sending two
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name5, "field 'et_name5' and method 'onViewClicked'");
    target.et_name5 = Utils.castView(view, R.id.et_name5, "field 'et_name5'", TextView.class);
    etName5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_name3 only gets a click listener here. The activity field of that name is set by
    // findViewById instead.
    view = Utils.findRequiredView(source, R.id.ll_name3, "method 'onViewClicked'");
    llName3View = view;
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
    JTYSSMRZActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName1 = null;
    target.etName2 = null;
    target.etName3 = null;
    target.etName4 = null;
    target.ivPic = null;
    target.tvNext = null;
    target.et_name5 = null;

    ivPicView.setOnClickListener(null);
    ivPicView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    etName5View.setOnClickListener(null);
    etName5View = null;
    llName3View.setOnClickListener(null);
    llName3View = null;
  }
}
