/*
 * Warns of an insufficient balance, or of insufficient gas when type is 1. The dialog has a button
 * that closes it and a help button. Help requests the config value for key
 * "wallet_set_address_desc" and opens it as a URL in WebViewActivity. The unit callback runs right
 * away, without waiting for that reply.
 */
package com.brivovik.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brivovik.R
import com.brivovik.activity.WebViewActivity
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.LogUtil
import com.zhouyou.http.EasyHttp
import org.json.JSONObject

class BalanceDialog : BaseDialog {
    /**
     * Only the value 1 replaces the title and description; any other value keeps the layout's
     * texts.
     */
    val type: Int
    /**
     * Runs on every help click, right after the config request starts, so it runs before any
     * WebViewActivity opens and even when the request fails.
     */
    val unit: () -> Unit

    constructor(context: Context, type: Int, unit: () -> Unit) : super(context) {
        this.type = type
        this.unit = unit
    }

    override fun initView(view: View) {
        if (type == 1) {
            findViewById<TextView>(R.id.tvTitle).text = context.getText(R.string.str_gas_insufficent)
            findViewById<TextView>(R.id.tvDes).text = context.getText(R.string.s30)
        }

        // Only closes the dialog; no callback runs.
        findViewById<Button>(R.id.btnNow).clickWithDebounce {
            dismiss()
        }

        findViewById<Button>(R.id.btnHelp).clickWithDebounce {
            getConfig()
            unit()
        }
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_balance
    }

    /**
     * Uses the fixed BASE_URL, unlike calls that take the user's current URL.
     */
    private fun getConfig() {
        EasyHttp.get(BaseHost.CONFIG)
            .params(
                "key",
                "wallet_set_address_desc"
            )
            .baseUrl(BaseHost.BASE_URL).execute(JSONObjectCallBack(object: JSONObjectCallBack.HttpInterface{
                override fun onSuccess(data: JSONObject?) {

                    data ?. let {
                        // optString returns an empty string, not null, for a missing key, so an
                        // empty value is skipped here.
                        it.optString("configValue").takeIf { v -> v.isNotEmpty() } ?. let {
                            LogUtil.e("configValue", it)
                            val bundle = Bundle()
                            // The web page gets the s29 string as its title and configValue as the
                            // address to load.
                            bundle.putString("title",context?.getString(R.string.s29))
                            bundle.putString("url",it)
                            showActivity(WebViewActivity::class.java, bundle)
                        }
                    }

                }

                // A failure is ignored: no toast appears and no page opens.
                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

}
