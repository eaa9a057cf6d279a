// Stand-in for RxEasyHttp's com.zhouyou.http.EasyHttp (library not served): the global settings and
// the request factories the app calls. Requests go out through OkHttp 4 (served); their callbacks
// run on the Android main thread. Nothing is cached (the app asks for CacheMode.NO_CACHE): the cache
// settings are kept only.
package com.zhouyou.http;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zhouyou.http.cache.converter.IDiskConverter;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.DeleteRequest;
import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.request.PutRequest;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class EasyHttp {

    private static EasyHttp INSTANCE = new EasyHttp();

    private Application context;
    private String baseUrl;
    private String debugTag;
    private boolean debug;
    private long readTimeOut = 60_000;
    private long writeTimeOut = 60_000;
    private long connectTimeout = 60_000;
    private int retryCount;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime;
    private IDiskConverter diskConverter;
    private long cacheMaxSize;
    private int cacheVersion;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private X509TrustManager trustManager;
    private boolean trustAll;
    private final LinkedHashMap<String, String> commonHeaders = new LinkedHashMap<>();
    private OkHttpClient client;

    private EasyHttp() {
    }

    /** Starts from a fresh configuration, as a new process would. */
    public static void init(Application app) {
        INSTANCE = new EasyHttp();
        INSTANCE.context = app;
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /** The form with a type argument, {@code EasyHttp.get<GetRequest>(url)} in Kotlin. */
    public static <R> GetRequest get(CharSequence url) {
        return get(url.toString());
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static PutRequest put(String url) {
        return new PutRequest(url);
    }

    /** The form with a type argument, {@code EasyHttp.put<PutRequest>(url)} in Kotlin. */
    public static <R> PutRequest put(CharSequence url) {
        return put(url.toString());
    }

    public static DeleteRequest delete(String url) {
        return new DeleteRequest(url);
    }

    /** The form with a type argument, {@code EasyHttp.delete<DeleteRequest>(url)} in Kotlin. */
    public static <R> DeleteRequest delete(CharSequence url) {
        return delete(url.toString());
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public EasyHttp debug(String tag, boolean isPrintException) {
        this.debugTag = tag;
        this.debug = isPrintException;
        client = null;
        return this;
    }

    public EasyHttp setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        client = null;
        return this;
    }

    public EasyHttp setWriteTimeOut(long writeTimeout) {
        this.writeTimeOut = writeTimeout;
        client = null;
        return this;
    }

    public EasyHttp setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        client = null;
        return this;
    }

    public EasyHttp setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * This and the other cache setters only store their values, which nothing here reads, so no
     * response is ever cached, whereas the library uses the mode, time, converter, size and
     * version to run its disk cache.
     */
    public EasyHttp setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public EasyHttp setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public EasyHttp setCacheDiskConverter(IDiskConverter converter) {
        this.diskConverter = converter;
        return this;
    }

    public EasyHttp setCacheMaxSize(long maxSize) {
        this.cacheMaxSize = maxSize;
        return this;
    }

    public EasyHttp setCacheVersion(int cacheVersion) {
        this.cacheVersion = cacheVersion;
        return this;
    }

    public EasyHttp addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        client = null;
        return this;
    }

    /** Trusts the given certificates; with none, trusts every certificate and host name. */
    public EasyHttp setCertificates(InputStream... certificates) {
        try {
            trustAll = certificates.length == 0;
            if (trustAll) {
                trustManager = new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                };
            } else {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null);
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                for (int i = 0; i < certificates.length; i++) {
                    Certificate certificate = factory.generateCertificate(certificates[i]);
                    keyStore.setCertificateEntry("cert" + i, certificate);
                }
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        client = null;
        return this;
    }

    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.putAll(headers.headersMap);
        return this;
    }

    // ---- used by the requests of this stand-in ----

    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static String getBaseUrl() {
        return INSTANCE.baseUrl;
    }

    public static int getRetryCount() {
        return INSTANCE.retryCount;
    }

    public static LinkedHashMap<String, String> getCommonHeaders() {
        return INSTANCE.commonHeaders;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        EasyHttp h = INSTANCE;
        if (h.client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(h.readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(h.writeTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(h.connectTimeout, TimeUnit.MILLISECONDS);
            for (Interceptor interceptor : h.interceptors) {
                // whatever an interceptor throws fails the request (onError), not the process
                builder.addInterceptor(chain -> {
                    try {
                        return interceptor.intercept(chain);
                    } catch (IOException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new IOException(e);
                    }
                });
            }
            if (h.debug) {
                final String tag = h.debugTag;
                builder.addNetworkInterceptor(chain -> {
                    Request request = chain.request();
                    Log.d(tag, "--> " + request.method() + " " + request.url());
                    Response response = chain.proceed(request);
                    Log.d(tag, "<-- " + response.code() + " " + request.url());
                    return response;
                });
            }
            if (h.trustManager != null) {
                try {
                    SSLContext ssl = SSLContext.getInstance("TLS");
                    ssl.init(null, new TrustManager[]{h.trustManager}, new SecureRandom());
                    builder.sslSocketFactory(ssl.getSocketFactory(), h.trustManager);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                if (h.trustAll) {
                    builder.hostnameVerifier((hostname, session) -> true);
                }
            }
            h.client = builder.build();
        }
        return h.client;
    }
}
