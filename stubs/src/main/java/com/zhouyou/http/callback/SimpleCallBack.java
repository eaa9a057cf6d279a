// Stand-in for RxEasyHttp's com.zhouyou.http.callback.SimpleCallBack (library not served). The app
// always uses T = String: onSuccess gets the raw body of a 2xx reply.
package com.zhouyou.http.callback;

public abstract class SimpleCallBack<T> extends CallBack<T> {

    @Override
    public void onStart() {
    }
}
