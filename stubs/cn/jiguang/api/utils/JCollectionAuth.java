/* Stand-in for the JCore push base library (not served by any registry): only the members this app calls, written from its callers. */
package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Records whether the user agreed to the push service's data collection. The answer is kept in
 * the app's SharedPreferences; until it is true {@code JPushInterface.init} does nothing.
 */
public class JCollectionAuth {
    /** SharedPreferences file shared with cn.jpush.android.api.JPushInterface. */
    public static final String PREFS = "jpush_standin";
    public static final String KEY_AUTH = "auth";

    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AUTH, auth).apply();
    }
}
