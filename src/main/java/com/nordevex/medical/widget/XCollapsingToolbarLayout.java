/*
 * Extends the collapsing toolbar layout to track whether its scrims are shown and to report each
 * change to one registered listener. The flag starts false and is updated only inside
 * setScrimsShown, which the parent layout calls as it collapses and expands.
 */
package com.nordevex.medical.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 折叠的状态
     */
    private boolean isScrimsShown;

    private OnScrimsListener mListener;

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The parent is always told to animate, whatever animate value the caller passed.
        super.setScrimsShown(shown, true);

        // The listener fires only on a real change. Repeated calls with the same value, including
        // an initial false, stay silent.
        if (isScrimsShown != shown) {
            isScrimsShown = shown;
            if (mListener != null) {
                mListener.onScrimsStateChange(this, isScrimsShown);
            }
        }
    }

    public boolean isScrimsShown() {
        return isScrimsShown;
    }

    /**
     * Holds a single listener: a new one replaces the old, and null stops the callbacks.
     */
    public void setOnScrimsListener(OnScrimsListener listener) {
        mListener = listener;
    }

    public interface OnScrimsListener {
        /**
         * 栏状态状态改变时回调
         *
         * @param layout        布局对象
         * @param shown         是否显示出来
         */
        void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown);
    }
}
