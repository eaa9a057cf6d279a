/*
 * Shows the splash screen, starts a background fetch of locale key/value pairs into MMKV, and
 * moves on to the next screen after an 800 ms delay. Navigation does not wait for the fetch. The
 * delayed message goes to the handler, which picks the next screen from whether a current user is
 * stored and then closes the splash. onDestroy removes that pending message.
 */
package com.brivovik.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import com.brivovik.R
import com.brivovik.base.BrivovikBaseActivity
import com.my.data.BaseHost
import com.my.data.http.JSONArrayCallBack
import com.my.data.util.MMKVUtils
import com.my.data.util.UserUtils
import com.zhouyou.http.EasyHttp
import org.json.JSONArray

class SplashActivityBrivovik : BrivovikBaseActivity() {
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The current type is reset to "0" on every launch, before the next screen is chosen.
            UserUtils.setCurrentType("0")
            // With no stored user the flow goes to the enter screen; otherwise it goes to the
            // login screen.
            if (UserUtils.getCurrentUser() == null) {
                showActivity(EnterActivityBrivovik::class.java)
            } else {
                showActivity(ConventionLoginActivityBrivovik::class.java)
            }
            // Finishing removes the splash from the back stack, so Back does not return to it.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        getLocaleData()
        // 隐藏导航栏（沉浸模式）
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        // The message code 0 must match the one removed in onDestroy, or navigation could fire
        // after the activity is gone.
        handler.sendEmptyMessageDelayed(0, 800)
    }

    private fun getLocaleData() {
        EasyHttp.get(BaseHost.DICT_DATA)
            .baseUrl(BaseHost.BASE_URL)
            .headers("Content-Type", "application/json")
            .params("type", "LOCALES")
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    for (i in 0 until data.length()) {
                        val item = data.optJSONObject(i)
                        val dictLabel = item.optString("dictLabel")
                        val dictValue = item.optString("dictValue")
                        // Each dictLabel becomes an MMKV key. A repeated label overwrites the
                        // earlier value, so the last one wins.
                        MMKVUtils.putString(dictLabel, dictValue)
                    }
                }

                // On failure, the values stored in MMKV stay as they were.
                override fun onFail(code: String?, msg: String?, data: JSONArray?) {}
            }))
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeMessages(0) //销毁时移除消息
    }
}
