/*
 * Both request kinds go through send, which queues the call on one shared client and hands the
 * result back through a main-looper Handler, so the view's callbacks always run on the UI thread.
 * Network failures and non-2xx replies both end in onPublicInterfaceError; only a successful reply
 * reaches onPublicInterfaceSuccess.
 */
package com.nordevex.medical.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.nordevex.medical.presenter.view.PublicInterfaceView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests of the old interface: a POST carries one form field "param" holding the JSON of the
 * view's parameters for the request code. The reply body goes back to the view unparsed, on the
 * main thread, with the same request code.
 */
public class PublicInterfaceePresenetr {

    /**
     * Shared by every presenter instance, so all screens use one connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final PublicInterfaceView view;

    public PublicInterfaceePresenetr(PublicInterfaceView view) {
        this.view = view;
    }

    public void getPostRequest(Activity activity, String url, int requestCode) {
        // A null map from the view is sent as {}, so the param field always holds a JSON object.
        Map<String, Object> data = view.setPublicInterfaceData(requestCode);
        String param = new Gson().toJson(data == null ? new HashMap<String, Object>() : data);
        Request request = new Request.Builder().url(url)
                .post(new FormBody.Builder().add("param", param).build()).build();
        send(request, requestCode);
    }

    public void getGetRequest(Activity activity, String url, int requestCode) {
        // A GET sends no parameters; setPublicInterfaceData is not asked.
        send(new Request.Builder().url(url).get().build(), requestCode);
    }

    private void send(Request request, final int requestCode) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // The exception message can be null and is passed to the view as it is.
                deliverError(e.getMessage(), requestCode);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read before the status check, which consumes and closes it once; for
                // an error reply the text is dropped and only the code is reported, e.g. "HTTP
                // 500".
                final String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    deliverError("HTTP " + response.code(), requestCode);
                    return;
                }
                HANDLER.post(() -> view.onPublicInterfaceSuccess(body, requestCode));
            }
        });
    }

    private void deliverError(final String message, final int requestCode) {
        HANDLER.post(() -> view.onPublicInterfaceError(message, requestCode));
    }
}
