// Stand-in for RxEasyHttp's com.zhouyou.http.request.PutRequest (library not served): PUT, params in
// the query string, the upJson body (or an empty one).
package com.zhouyou.http.request;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class PutRequest extends BaseBodyRequest<PutRequest> {

    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected void method(Request.Builder builder, HttpUrl.Builder url) {
        addQuery(url);
        builder.put(body != null ? body : emptyBody());
    }
}
