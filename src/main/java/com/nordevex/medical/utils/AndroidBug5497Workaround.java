/*
 * Keeps the activity's root content view as tall as the visible window frame, rechecked by a
 * global-layout listener on every layout pass.
 */
package com.nordevex.medical.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 *    desc   : 全屏时软键盘弹出后布局不跟着缩小，手动把内容高度改成可见区域的高度
 */
public final class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        // Needs setContentView to have run first; with no child, getChildAt(0) is null and the
        // next line throws.
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom - r.top;
        // For a frame with top 0 and bottom 1100, the height is set to 1100 once; later passes at
        // 1100 skip requestLayout, which avoids a layout loop.
        if (usableHeight > 0 && usableHeight != mUsableHeightPrevious) {
            mChildOfContent.getLayoutParams().height = usableHeight;
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeight;
        }
    }
}
