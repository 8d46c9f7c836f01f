/*
 * Error-level logging shortcuts; the one-argument form logs under the tag "L", and a null message
 * is logged as "null".
 */
package com.nordevex.medical.utils;

import android.util.Log;

/**
 *    desc   : 日志打印
 */
public final class L {

    private L() {}

    public static void e(String msg) {
        e("L", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
