// Stand-in for RxEasyHttp's com.zhouyou.http.request.DownloadRequest (library not served): GETs a
// file with OkHttp 4 (served) into savePath/saveName, reporting progress and then the file's path
// on the Android main thread.
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest extends BaseRequest<DownloadRequest> {

    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected void method(Request.Builder builder, HttpUrl.Builder url) {
        addQuery(url);
        builder.get();
    }

    public <T> Disposable execute(DownloadProgressCallBack<T> callBack) {
        CallDisposable disposable = new CallDisposable();
        post(disposable, callBack::onStart);
        Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            post(disposable, () -> callBack.onError(new ApiException(e, -1)));
            return disposable;
        }
        enqueue(disposable, request, EasyHttp.getRetryCount(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(disposable, () -> callBack.onError(new ApiException(e, -1)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        IOException e = new IOException("HTTP " + response.code() + " " + response.message());
                        post(disposable, () -> callBack.onError(new ApiException(e, response.code())));
                        return;
                    }
                    File dir = new File(savePath);
                    dir.mkdirs();
                    File file = new File(dir, saveName);
                    long total = body.contentLength();
                    long read = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            long soFar = read;
                            post(disposable, () -> callBack.update(soFar, total, false));
                        }
                    }
                    long size = read;
                    post(disposable, () -> callBack.update(size, total, true));
                    post(disposable, () -> callBack.onComplete(file.getAbsolutePath()));
                } catch (IOException e) {
                    post(disposable, () -> callBack.onError(new ApiException(e, -1)));
                }
            }
        });
        return disposable;
    }
}
