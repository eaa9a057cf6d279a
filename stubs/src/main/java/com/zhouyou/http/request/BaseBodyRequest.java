// Stand-in for RxEasyHttp's com.zhouyou.http.request.BaseBodyRequest (library not served): a request
// that may carry a body, either upJson's JSON text or a ready OkHttp RequestBody (multipart uploads).
package com.zhouyou.http.request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    protected RequestBody body;

    protected BaseBodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) {
        body = RequestBody.create(json, JSON);
        return (R) this;
    }

    public R requestBody(RequestBody requestBody) {
        body = requestBody;
        return (R) this;
    }
}
