package com.brivovik.activity

import android.os.Bundle
import android.webkit.WebViewClient
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.databinding.ActivityProtocolBinding
import com.my.data.BaseHost
import com.my.data.util.UserUtils

/**
 * The extra "type" picks the page: 0 the user agreement and 1 the privacy policy, both the bundled
 * page in the current language that registration shows too; 2 the website.
 */
class ProtocolActivityBrivovik : BrivovikBaseActivity() {
    private lateinit var binding: ActivityProtocolBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProtocolBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.webViewClient = WebViewClient()
        val type = intent.getIntExtra("type", 0)
        if (type == 2) {
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.loadUrl(BaseHost.WebSite)
        } else {
            // Same language rule as RegisteAggrementDialog: "0" cn, "1" tw, anything else en.
            val language = UserUtils.getCurrentLanguage()
            val lang = if ("0" == language) "cn" else if ("1" == language) "tw" else "en"
            binding.webView.loadUrl("file:///android_asset/protocal/privacy_$lang.html")
        }
    }
}
