/*
 * Connects ZZYSNewFragment1 to its layout. It binds a header, a menu RecyclerView, a search field,
 * two icon groups, two pairs of check boxes, five web views and an address text. Eight of these
 * views, the search field, the three icons and the four check boxes, get debounced click listeners
 * that all call the fragment's onViewClicked. The rest are only looked up and cast. unbind clears
 * every field and listener, and it may run only once per binding.
 */
package com.nordevex.medical.ui.fragment.zzysFragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevex.medical.R;

public final class ZZYSNewFragment1_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, so a second unbind call can be detected.
     */
    private ZZYSNewFragment1 target;

    /**
     * These clickable views are kept here only so unbind can detach their listeners.
     */
    private View etSearchView;
    private View ivXxView;
    private View ivWdyhView;
    private View ivByqView;
    private View cbFzhyd1View;
    private View cbFzhyd2View;
    private View cbYjcs1View;
    private View cbYjcs2View;

    @UiThread
    public ZZYSNewFragment1_ViewBinding(final ZZYSNewFragment1 target, View source) {
        this.target = target;

        View view;
        // The header and menu list take no clicks, so they are bound with a single lookup-and-cast
        // call.
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
        target.menuRecycler = Utils.findRequiredViewAsType(source, R.id.menu_recycler, "field 'menuRecycler'", RecyclerView.class);
        // The search field is bound as a TextView and handled as a click target, so tapping it
        // goes to onViewClicked like the icons do.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
        etSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xx, "field 'ivXx' and method 'onViewClicked'");
        target.ivXx = Utils.castView(view, R.id.iv_xx, "field 'ivXx'", ImageView.class);
        ivXxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wdyh, "field 'ivWdyh' and method 'onViewClicked'");
        // Both icon targets are cast to LinearLayout, so the layout must declare these ids on
        // LinearLayout containers or the cast throws.
        target.ivWdyh = Utils.castView(view, R.id.iv_wdyh, "field 'ivWdyh'", LinearLayout.class);
        ivWdyhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_byq, "field 'ivByq' and method 'onViewClicked'");
        target.ivByq = Utils.castView(view, R.id.iv_byq, "field 'ivByq'", LinearLayout.class);
        ivByqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The web views are bound only as fields; loading their content is left to the fragment.
        target.web1 = Utils.findRequiredViewAsType(source, R.id.web1, "field 'web1'", WebView.class);
        target.web2 = Utils.findRequiredViewAsType(source, R.id.web2, "field 'web2'", WebView.class);
        target.web3 = Utils.findRequiredViewAsType(source, R.id.web3, "field 'web3'", WebView.class);
        // A CheckBox toggles itself before its click listener runs, so onViewClicked already sees
        // the new checked state.
        view = Utils.findRequiredView(source, R.id.cb_fzhyd1, "field 'cbFzhyd1' and method 'onViewClicked'");
        target.cbFzhyd1 = Utils.castView(view, R.id.cb_fzhyd1, "field 'cbFzhyd1'", CheckBox.class);
        cbFzhyd1View = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_fzhyd2, "field 'cbFzhyd2' and method 'onViewClicked'");
        target.cbFzhyd2 = Utils.castView(view, R.id.cb_fzhyd2, "field 'cbFzhyd2'", CheckBox.class);
        cbFzhyd2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.web4 = Utils.findRequiredViewAsType(source, R.id.web4, "field 'web4'", WebView.class);
        view = Utils.findRequiredView(source, R.id.cb_yjcs1, "field 'cbYjcs1' and method 'onViewClicked'");
        target.cbYjcs1 = Utils.castView(view, R.id.cb_yjcs1, "field 'cbYjcs1'", CheckBox.class);
        cbYjcs1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_yjcs2, "field 'cbYjcs2' and method 'onViewClicked'");
        target.cbYjcs2 = Utils.castView(view, R.id.cb_yjcs2, "field 'cbYjcs2'", CheckBox.class);
        cbYjcs2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.web5 = Utils.findRequiredViewAsType(source, R.id.web5, "field 'web5'", WebView.class);
        // The address text is display only and has no listener to release later.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        ZZYSNewFragment1 target = this.target;
        // A second unbind throws rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, including views without listeners, so the fragment holds no
        // reference to the destroyed layout.
        target.top = null;
        target.menuRecycler = null;
        target.etSearch = null;
        target.ivXx = null;
        target.ivWdyh = null;
        target.ivByq = null;
        target.web1 = null;
        target.web2 = null;
        target.web3 = null;
        target.cbFzhyd1 = null;
        target.cbFzhyd2 = null;
        target.web4 = null;
        target.cbYjcs1 = null;
        target.cbYjcs2 = null;
        target.web5 = null;
        target.tvAddress = null;

        // Detaching each listener breaks the link from the view back to the fragment held by the
        // anonymous listener.
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        ivXxView.setOnClickListener(null);
        ivXxView = null;
        ivWdyhView.setOnClickListener(null);
        ivWdyhView = null;
        ivByqView.setOnClickListener(null);
        ivByqView = null;
        cbFzhyd1View.setOnClickListener(null);
        cbFzhyd1View = null;
        cbFzhyd2View.setOnClickListener(null);
        cbFzhyd2View = null;
        cbYjcs1View.setOnClickListener(null);
        cbYjcs1View = null;
        cbYjcs2View.setOnClickListener(null);
        cbYjcs2View = null;
    }
}
