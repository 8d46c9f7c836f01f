/* Stand-in for the OkHttpUtils wrapper around OkHttp (not served by any registry): only the members this app calls, written from its callers. */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point: OkHttpUtils.get()/post() ... .build().execute(callback). Requests run on one shared
 * OkHttpClient; callbacks come back on the main thread.
 */
public final class OkHttpUtils {

    private static OkHttpClient sClient;

    private OkHttpUtils() {
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }
}
