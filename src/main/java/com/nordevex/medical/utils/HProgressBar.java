/*
 * Horizontal progress bar that needs no style attribute in XML.
 */
package com.nordevex.medical.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 *    desc   : 横向进度条（0..100）
 */
public final class HProgressBar extends ProgressBar {

    public HProgressBar(Context context) {
        this(context, null);
    }

    public HProgressBar(Context context, AttributeSet attrs) {
        // Passing progressBarStyleHorizontal as the default style gives the horizontal look when
        // the layout sets none.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
