// Stand-in for RxEasyHttp's com.zhouyou.http.cache.converter.SerializableDiskConverter (library
// not served): passed to EasyHttp.setCacheDiskConverter; with CacheMode.NO_CACHE nothing is cached.
package com.zhouyou.http.cache.converter;

public class SerializableDiskConverter implements IDiskConverter {
}
