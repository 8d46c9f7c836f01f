/*
 * ButterKnife binding for YDSMRZActivity. It fills the activity's nine view fields by id and
 * routes clicks on the logo, region, license photo and submit views to onViewClicked. The other
 * five fields are looked up without a listener. Each clickable view is kept in its own field so
 * that unbind can detach its listener, and unbind may run only once.
 */
package com.nordevex.medical.ui.activity.ui.YD;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class YDSMRZActivity_ViewBinding implements Unbinder {
  private YDSMRZActivity target;

  private View logoView;
  private View etName2View;
  private View picView;
  private View nextView;

  @UiThread
  public YDSMRZActivity_ViewBinding(YDSMRZActivity target) {
    // The one-argument form searches the whole window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDSMRZActivity_ViewBinding(final YDSMRZActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast to the field's type, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", CircleImageView.class);
    logoView = view;
    // Repeat clicks that arrive before the debouncing listener re-enables itself are dropped, so a
    // double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws with the description when the id is absent from the layout or
    // the view has another type.
    target.etName1 = Utils.findRequiredViewAsType(source, R.id.et_name1, "field 'etName1'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.et_name2, "field 'etName2' and method 'onViewClicked'");
    target.etName2 = Utils.castView(view, R.id.et_name2, "field 'etName2'", TextView.class);
    etName2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName3 = Utils.findRequiredViewAsType(source, R.id.et_name3, "field 'etName3'", ClearEditText.class);
    target.etName4 = Utils.findRequiredViewAsType(source, R.id.et_name4, "field 'etName4'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShsb = Utils.findRequiredViewAsType(source, R.id.tv_shsb, "field 'tvShsb'", TextView.class);
    target.etXxdz = Utils.findRequiredViewAsType(source, R.id.et_xxdz, "field 'etXxdz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDSMRZActivity target = this.target;
    // Calling unbind twice fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; any later use of these fields hits null.
    target.ivLogo = null;
    target.etName1 = null;
    target.etName2 = null;
    target.etName3 = null;
    target.etName4 = null;
    target.ivPic = null;
    target.tvNext = null;
    target.tvShsb = null;
    target.etXxdz = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // back into the activity.
    logoView.setOnClickListener(null);
    logoView = null;
    etName2View.setOnClickListener(null);
    etName2View = null;
    picView.setOnClickListener(null);
    picView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
