/* Stand-in for the EasyHttp network request library (not served by any registry): only the members this app calls, written from its callers. */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request. URL = server host + server path + api.getApi(). The api object's instance fields
 * (not static, not transient, not null) are the parameters: query string for GET and DELETE, form
 * or JSON body (IRequestServer.getType()) for POST and PUT. The reply body is parsed with Gson into
 * the listener's generic type (raw text when that type is String). All callbacks run on the main
 * thread and are dropped once the lifecycle owner is destroyed.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseRequest<R extends BaseRequest<?>> {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final LifecycleOwner mOwner;
    private final String mMethod;
    private IRequestApi mApi;

    BaseRequest(LifecycleOwner owner, String method) {
        mOwner = owner;
        mMethod = method;
    }

    public R api(IRequestApi api) {
        mApi = api;
        return (R) this;
    }

    public void request(final OnHttpListener listener) {
        EasyConfig config = EasyConfig.getInstance();
        IRequestServer server = config.getServer();
        String url = server.getHost() + server.getPath() + mApi.getApi();
        Map<String, Object> params = params(mApi);

        Request.Builder builder = new Request.Builder().tag(mOwner);
        if ("GET".equals(mMethod) || "DELETE".equals(mMethod)) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            builder.url(urlBuilder.build()).method(mMethod, null);
        } else {
            RequestBody body;
            if (server.getType() == BodyType.JSON) {
                body = RequestBody.create(JSON, GSON.toJson(params));
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
                body = form.build();
            }
            builder.url(url).method(mMethod, body);
        }

        final Type type = resultType(listener);
        final Call call = config.getClient().newCall(builder.build());
        runOnMain(new Runnable() {
            @Override
            public void run() {
                listener.onStart(call);
            }
        });
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(listener, call, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                final Object result;
                try {
                    ResponseBody body = response.body();
                    String text = body != null ? body.string() : "";
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    if (type == String.class) {
                        result = text;
                    } else {
                        // This stub always parses the reply with Gson, whereas the library passes
                        // the response to the request handler configured in EasyConfig.
                        result = GSON.fromJson(text, type);
                        if (result == null) {
                            throw new JsonParseException("empty reply body");
                        }
                    }
                } catch (Exception e) {
                    fail(listener, call, e);
                    return;
                } finally {
                    response.close();
                }
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSucceed(result);
                        listener.onEnd(call);
                    }
                });
            }
        });
    }

    private void fail(final OnHttpListener listener, final Call call, final Exception e) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                listener.onFail(e);
                listener.onEnd(call);
            }
        });
    }

    /** Runs on the main thread (now if already there), unless the owner is destroyed by then. */
    private void runOnMain(final Runnable runnable) {
        Runnable guarded = new Runnable() {
            @Override
            public void run() {
                // This stub only drops callbacks once the owner is destroyed and lets the call
                // itself run to the end, whereas the library cancels the owner's requests when it
                // is destroyed.
                if (mOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    runnable.run();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            guarded.run();
        } else {
            HANDLER.post(guarded);
        }
    }

    private static Map<String, Object> params(IRequestApi api) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // This stub skips only static, transient and synthetic fields (and later null
                // values); the library's field annotations, such as HttpIgnore and HttpRename,
                // have no effect here.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(api);
                    if (value != null && !params.containsKey(field.getName())) {
                        params.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }

    /** The T of HttpCallback<T> / OnHttpListener<T> as declared by the listener's class; String if none. */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            List<Type> types = new ArrayList<>(Arrays.asList(c.getGenericInterfaces()));
            types.add(c.getGenericSuperclass());
            for (Type t : types) {
                if (t instanceof ParameterizedType) {
                    ParameterizedType p = (ParameterizedType) t;
                    if (p.getRawType() == HttpCallback.class || p.getRawType() == OnHttpListener.class) {
                        Type arg = p.getActualTypeArguments()[0];
                        return arg instanceof Class || arg instanceof ParameterizedType ? arg : String.class;
                    }
                }
            }
        }
        return String.class;
    }
}
