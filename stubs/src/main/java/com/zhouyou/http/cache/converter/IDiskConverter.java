// Stand-in for RxEasyHttp's com.zhouyou.http.cache.converter.IDiskConverter (library not served):
// the type EasyHttp.setCacheDiskConverter takes. Nothing is cached (CacheMode.NO_CACHE), so it
// declares no members.
package com.zhouyou.http.cache.converter;

public interface IDiskConverter {
}
