// Stand-in for RxEasyHttp's com.zhouyou.http.request.BaseRequest (library not served): URL, query
// parameters and headers of one request, sent with OkHttp 4 (served). The URL is the path resolved
// against this request's baseUrl, or else the global one. A 2xx reply hands its raw body to
// onSuccess; another status goes to onError with that status as the code. Callbacks run on the
// Android main thread.
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected String baseUrl;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** The method and body of this kind of request. */
    protected abstract void method(Request.Builder builder, HttpUrl.Builder url);

    protected Request buildRequest() {
        HttpUrl base = HttpUrl.get(baseUrl != null ? baseUrl : EasyHttp.getBaseUrl());
        HttpUrl resolved = base.resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        HttpUrl.Builder urlBuilder = resolved.newBuilder();
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> e : EasyHttp.getCommonHeaders().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : headers.entrySet()) {
            // a header without a value cannot be sent
            if (e.getValue() != null) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        method(builder, urlBuilder);
        return builder.url(urlBuilder.build()).build();
    }

    protected void addQuery(HttpUrl.Builder url) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            url.addQueryParameter(e.getKey(), e.getValue());
        }
    }

    public <T> Disposable execute(CallBack<T> callBack) {
        CallDisposable disposable = new CallDisposable();
        post(disposable, callBack::onStart);
        Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            post(disposable, () -> callBack.onError(new ApiException(e, -1)));
            return disposable;
        }
        enqueue(disposable, request, EasyHttp.getRetryCount(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(disposable, () -> callBack.onError(new ApiException(e, -1)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    String text = body != null ? body.string() : "";
                    if (response.isSuccessful()) {
                        post(disposable, () -> callBack.onSuccess((T) text));
                    } else {
                        IOException e = new IOException("HTTP " + response.code() + " " + response.message());
                        post(disposable, () -> callBack.onError(new ApiException(e, response.code())));
                    }
                }
            }
        });
        return disposable;
    }

    /** Sends the request, again up to {@code retries} times when no reply comes. */
    protected static void enqueue(CallDisposable disposable, Request request, int retries, Callback callback) {
        Call call = EasyHttp.getOkHttpClient().newCall(request);
        disposable.call = call;
        if (disposable.isDisposed()) {
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (retries > 0 && !disposable.isDisposed()) {
                    enqueue(disposable, request, retries - 1, callback);
                } else {
                    callback.onFailure(c, e);
                }
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                callback.onResponse(c, response);
            }
        });
    }

    /** Runs a callback on the Android main thread unless the request was disposed. */
    protected static void post(CallDisposable disposable, Runnable r) {
        EasyHttp.getMainHandler().post(() -> {
            if (!disposable.isDisposed()) {
                r.run();
            }
        });
    }

    protected static RequestBody emptyBody() {
        return RequestBody.create(new byte[0], null);
    }

    /** Disposing cancels the call and drops its callbacks. */
    protected static final class CallDisposable implements Disposable {
        volatile Call call;
        private volatile boolean disposed;

        @Override
        public void dispose() {
            disposed = true;
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
