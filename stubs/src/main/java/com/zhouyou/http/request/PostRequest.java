// Stand-in for RxEasyHttp's com.zhouyou.http.request.PostRequest (library not served): POST with the
// upJson/requestBody body; without one, params go as a form body (an empty one when there are none).
package com.zhouyou.http.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class PostRequest extends BaseBodyRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected void method(Request.Builder builder, HttpUrl.Builder url) {
        if (body != null) {
            addQuery(url);
            builder.post(body);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() != null ? e.getValue() : "");
            }
            builder.post(form.build());
        }
    }
}
