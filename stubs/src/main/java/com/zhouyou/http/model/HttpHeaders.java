// Stand-in for RxEasyHttp's com.zhouyou.http.model.HttpHeaders (library not served): the headers
// that EasyHttp.addCommonHeaders adds to every request.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders(String key, String value) {
        headersMap.put(key, value);
    }
}
