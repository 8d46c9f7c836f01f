/*
 * An app-wide, static tap check: a call within 1500 ms of the previously recorded tap returns
 * true.
 */
package com.nordevex.medical.helper;

import android.os.SystemClock;

/**
 *    desc   : 防双击判断工具类
 */
public final class DoubleClickHelper {

    /** 两次点击算作双击的最长间隔 */
    private static final long TIME = 1500;

    private static long sLastClickTime;

    private DoubleClickHelper() {}

    /** 是否在短时间内进行了双击操作 */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        if (sLastClickTime != 0 && now - sLastClickTime < TIME) {
            // Resetting means a third quick tap counts as a new first tap. For example, taps at
            // 5000, 6000 and 6200 ms return false, true, false.
            sLastClickTime = 0;
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
