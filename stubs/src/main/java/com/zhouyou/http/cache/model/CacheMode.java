// Stand-in for RxEasyHttp's com.zhouyou.http.cache.model.CacheMode (library not served). The app
// asks for no caching, which is all this stand-in does.
package com.zhouyou.http.cache.model;

public enum CacheMode {
    NO_CACHE
}
