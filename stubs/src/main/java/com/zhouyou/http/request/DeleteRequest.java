// Stand-in for RxEasyHttp's com.zhouyou.http.request.DeleteRequest (library not served): DELETE,
// params in the query string, with the upJson body when one is given.
package com.zhouyou.http.request;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class DeleteRequest extends BaseBodyRequest<DeleteRequest> {

    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected void method(Request.Builder builder, HttpUrl.Builder url) {
        addQuery(url);
        builder.method("DELETE", body);
    }
}
