// Stand-in for AgentWeb's com.just.agentweb.WebViewClient (library not served): the page client an
// AgentWeb page reports to; it is android.webkit.WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
