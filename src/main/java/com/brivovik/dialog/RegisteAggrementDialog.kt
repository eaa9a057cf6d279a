/*
 * Shows a bundled privacy page in a WebView, with the page chosen by the current language, in a
 * dialog whose height is passed to BaseDialog. Pressing confirm closes the dialog and opens
 * RegisterActivityBrivovik.
 */
package com.brivovik.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import com.brivovik.R
import com.brivovik.activity.RegisterActivityBrivovik
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.util.UserUtils

class RegisteAggrementDialog(context: Context, height: Int) :
    BaseDialog(context, height) {
    override fun initView(view: View) {
        val language = UserUtils.getCurrentLanguage()
        // "0" loads the cn page and "1" the tw page; any other value falls through to the English
        // page.
        if (language.equals("0")) {
            findViewById<WebView>(R.id.webView).loadUrl("file:///android_asset/protocal/privacy_cn.html")
        } else if (language.equals("1")) {
            findViewById<WebView>(R.id.webView).loadUrl("file:///android_asset/protocal/privacy_tw.html")
        } else {
            findViewById<WebView>(R.id.webView).loadUrl("file:///android_asset/protocal/privacy_en.html")
        }
        val confirm = findViewById<Button>(R.id.confirm)
        confirm.clickWithDebounce {
            // The dialog is dismissed first, then the register screen is started from the dialog's
            // own context.
            this@RegisteAggrementDialog.dismiss()
            if (context != null) {
                context!!.startActivity(Intent(context, RegisterActivityBrivovik::class.java))
            }
        }
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_registe_aggrement
    }
}
