/*
 * Opens a block explorer page for one transaction inside an embedded web view. initData reads the
 * "tradeNumberStr" and "type" extras and asks the server for the explorer URL template of that
 * main coin type. On success it puts the transaction number into the template and loads the result
 * through AgentWeb inside llWeb. agentWeb stays null until that request succeeds with a non-empty
 * URL, so the key and lifecycle overrides all null-check it before forwarding.
 */
package com.brivovik.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.brivovik.R;
import com.brivovik.base.BrivovikBaseActivity;
import com.brivovik.utils.AndroidBug5497Workaround;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebViewClient;
import com.my.data.BaseHost;
import com.my.data.http.JSONObjectCallBack;
import com.my.mvvmhabit.utils.StringUtils;
import com.my.mvvmhabit.utils.ToastUtils;
import com.zhouyou.http.EasyHttp;

import org.json.JSONObject;

public class BlockExploreActivityBrivovik extends BrivovikBaseActivity {

    private static final String TAG = "BlockExploreActivity";

    /**
     * Container that AgentWeb fills with its web view; it must be found before initData runs,
     * because the success callback attaches to it.
     */
    private LinearLayout llWeb;
    /**
     * Created only in the success callback, so it is null before the server answers, after a
     * failure, or when no extras arrived.
     */
    private AgentWeb agentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_trade);
        llWeb = findViewById(R.id.llWeb);

        // Runs after setContentView and findViewById so that llWeb is already set when the
        // asynchronous callback uses it.
        initData();
    }

    protected void initData() {
        // Called before the extras check, so it runs even when the activity starts without extras.
        AndroidBug5497Workaround.assistActivity(this);

        Bundle mBundle = getIntent().getExtras();
        // With no extras, no request is sent: the screen stays empty and agentWeb stays null.
        if (mBundle == null) {
            return;
        }
        String tradeNumberStr = mBundle.getString("tradeNumberStr");
        String type = mBundle.getString("type");
        // Either extra may be null here; type is sent unchanged as the mainCoinType query
        // parameter.
        Log.d(TAG, "onSuccess: tradeNumberStr = " + tradeNumberStr);
        Log.d(TAG, "onSuccess: type = " + type);

        // GET request to the explorer path on the base host, with the coin type as its only
        // parameter; JSONObjectCallBack routes the reply to onSuccess or onFail.
        EasyHttp.get(BaseHost.BLOCK_EXPLORE)
                .baseUrl(BaseHost.BASE_URL)
                .params("mainCoinType", type)
            .execute(new JSONObjectCallBack(new JSONObjectCallBack.HttpInterface() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // optString yields an empty string when the key is absent, so the emptiness
                    // check skips building the web view; e.g. a template ending in "/tx/{}" with
                    // transaction number "abc" becomes one ending in "/tx/abc".
                    String blockExplorerUrl = jsonObject.optString("blockExplorerUrl");
                    if (StringUtils.isNotEmpty(blockExplorerUrl)) {
                        // the explorer URL template marks the transaction slot with "{}"
                        String url = blockExplorerUrl.replace("{}", tradeNumberStr);
                        Log.d(TAG, "onSuccess: url = " + url);

                        // The builder chain ends in go(url), which starts loading the page right
                        // after the web view is attached to llWeb with match-parent size.
                        agentWeb = AgentWeb.with(BlockExploreActivityBrivovik.this)
                                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件 为 RelativeLayout 。那么第一参数需要传入 RelativeLayout.LayoutPrar
                                .useDefaultIndicator()// 使用默认进度条 default false
                                .setWebViewClient(mWebViewClient) // WebViewClient
                                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)  // 严格模式 Activity
                                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//拦截找不到相关页面的Scheme
                                .interceptUnkownUrl()
                                .createAgentWeb()
                                .ready()
                                .go(url);

                        // These settings are applied to the web view that the builder above
                        // created, after loading has already started.
                        agentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
                        agentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
                    }
                }

                @Override
                public void onFail(String s, String s1, JSONObject jsonObject) {
                    // Shows the second message argument as a toast; no web view is built, so
                    // agentWeb stays null.
                    ToastUtils.showToast(s1);
                }
            }));
    }

    /**
     * 以下对webView添加一些监听
     */

    private final WebViewClient mWebViewClient = new WebViewClient() {

        // Page start and finish hooks do nothing; the default progress bar set on the builder
        // gives the loading feedback.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the web view load every link itself, in place.
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Error callbacks only pass through to the base client and add no handling of their
            // own.
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based overload hands its URL as a string to the string overload, so both
            // callback forms follow the same rule.
            return shouldOverrideUrlLoading(view, request.getUrl()+"");
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }


    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key event first, for example to step back in page history; only events
        // it does not consume reach the activity.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Forwards resume to the web view before the activity resumes; the null check covers the
        // time before the page was created.
        if (agentWeb != null){
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pauses the web view first, then the activity.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the web view through AgentWeb before the activity itself is destroyed.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }

        super.onDestroy();
    }

}
