/* Stand-in for the OkHttpUtils wrapper around OkHttp (not served by any registry): only the members this app calls, written from its callers. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of one request: parseNetworkResponse runs on the network thread, onError and onResponse
 * on the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
