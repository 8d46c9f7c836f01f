/*
 * An image view whose height is measured under the same constraint as its width.
 */
package com.nordevex.medical.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ZhengImageView extends ImageView {
    public ZhengImageView(Context context) {
        super(context);
    }

    public ZhengImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhengImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions means an exact width of 200px also yields a
        // 200px height, making the view square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
