// Stand-in for RxEasyHttp's com.zhouyou.http.callback.DownloadProgressCallBack (library not served):
// what a DownloadRequest reports to, on the Android main thread: progress, then the saved file's path.
package com.zhouyou.http.callback;

public abstract class DownloadProgressCallBack<T> extends CallBack<T> {

    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);

    /** A download reports its file through onComplete. */
    @Override
    public void onSuccess(T t) {
    }
}
