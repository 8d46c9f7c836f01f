/* Stand-in for the EasyHttp network request library (not served by any registry): only the members this app calls, written from its callers. */
package com.hjq.http.listener;

import okhttp3.Call;

/**
 * Passes every stage on to another listener (usually the screen that started the request).
 * Subclass it with a concrete T, e.g. new HttpCallback<CZCYBean>(this) { ... }: the reply body is
 * parsed into that T.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HttpCallback<T> implements OnHttpListener<T> {

    private final OnHttpListener mListener;

    public HttpCallback(OnHttpListener listener) {
        mListener = listener;
    }

    @Override
    public void onStart(Call call) {
        if (mListener != null) {
            mListener.onStart(call);
        }
    }

    @Override
    public void onSucceed(T result) {
        if (mListener != null) {
            mListener.onSucceed(result);
        }
    }

    @Override
    public void onFail(Exception e) {
        if (mListener != null) {
            mListener.onFail(e);
        }
    }

    @Override
    public void onEnd(Call call) {
        if (mListener != null) {
            mListener.onEnd(call);
        }
    }
}
