package com.brivovik.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebViewClient
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.databinding.ActivityProtocolBinding

/**
 * Shows the page at the extra "url" in a WebView under a title bar with the extra "title". The
 * extra "hideTitle" hides the bar, for pages that bring their own header.
 */
class WebViewActivity : BrivovikBaseActivity() {
    private lateinit var binding: ActivityProtocolBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProtocolBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title = intent.getStringExtra("title")
        if (title != null) {
            binding.titleBar.setTitle(title)
        }
        if (intent.getBooleanExtra("hideTitle", false)) {
            binding.titleBar.visibility = View.GONE
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Links open inside this view instead of an outside browser.
        binding.webView.webViewClient = WebViewClient()
        val url = intent.getStringExtra("url")
        if (url != null) {
            binding.webView.loadUrl(url)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back steps through the page history first.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}
