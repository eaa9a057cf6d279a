// Stand-in for AgentWeb's com.just.agentweb.WebCreator (library not served): gives the page's
// android.webkit.WebView.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
