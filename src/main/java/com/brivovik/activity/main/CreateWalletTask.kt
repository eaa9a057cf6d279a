/*
 * Turns the activity's mnemonic into a registered wallet. The mnemonic is parsed off the main
 * thread, and its xpub is posted to the server to create a wallet. On success, a second request to
 * BaseHost.WALLET_MPC_URL is handed to MpcKeyGenCodeCallback together with the views it updates.
 * Each failure path writes a message into hint and hides the loading indicator, and later success
 * handling belongs to that callback.
 */
package com.brivovik.activity.main

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brivovik.R
import com.my.data.BaseHost
import com.my.data.http.LongObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.GlobalScopeUtils
import com.my.data.util.UserUtils
import com.wang.avi.AVLoadingIndicatorView
import com.zhouyou.http.EasyHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

internal class CreateWalletTask(
        private val activity: CreateWalletConversationActivityBrivovik,
        private val hint: TextView,
        private val creatingLoading: AVLoadingIndicatorView,
        private val startUse: Button,
        private val walletName: TextView
) {

    suspend fun run() {
        // Only the parsing runs on the IO dispatcher, and run() resumes on the caller's context
        // afterwards. The view updates below therefore require the coroutine to have been launched
        // on the main thread.
        val resultJson = withContext(Dispatchers.IO) {
            GlobalScopeUtils.parseMnemonicFun(activity.createMnemonic)
        }
        // A null or empty result and a result whose success is false both end in the same
        // mnemonic-error message.
        if (!TextUtils.isEmpty(resultJson)) {
            val jsonObj = JSONObject(resultJson)
            val isRegisterSuc = jsonObj.optBoolean("success")
            if (isRegisterSuc) {
                val payload = jsonObj.optJSONObject("payload")
                val xpub = payload.optString("xpub")
                val hash = payload.optString("hash")
                val walletInfo = JSONObject()
                // Only a JSONException raised while building walletInfo is caught here; it is
                // reported as a generic wallet-creation failure.
                try {
                    walletInfo.put("walletName", activity.walletNameFinal)
                    walletInfo.put("publicKey", xpub)
                    walletInfo.put("type", "C")
                    val baseUrl = UserUtils.getCurrentUrl()
                    // The default endpoint is CREATE_WALLET, and currentType "1" switches to
                    // CREATE_WALLET_PERSONAL. The same currentType is also passed on to the
                    // key-generation callback.
                    var url: String = BaseHost.CREATE_WALLET
                    val currentType = UserUtils.getCurrentType()
                    if ("1" == currentType) {
                        url = BaseHost.CREATE_WALLET_PERSONAL
                    }
                    EasyHttp.post(url)
                            .baseUrl(baseUrl)
                            .headers("Content-Type", "application/json")
                            .upJson(walletInfo.toString())
                            .execute(LongObjectCallBack(object : LongObjectCallBack.HttpInterface {
                                // walletId is the Long delivered by LongObjectCallBack. It is
                                // boxed, along with the xpub, hash, base URL and views, for
                                // MpcKeyGenCodeCallback, which handles everything after this
                                // point.
                                override fun onSuccess(walletId: Long) {
                                    // This request reuses the same baseUrl, so both calls go to
                                    // the server chosen by UserUtils.getCurrentUrl().
                                    EasyHttp.get(BaseHost.WALLET_MPC_URL)
                                            .baseUrl(baseUrl)
                                            .execute(StringObjectCallBack(MpcKeyGenCodeCallback(Ref.ObjectRef<String>().apply { element = baseUrl }, walletId, Ref.ObjectRef<String>().apply { element = xpub }, Ref.ObjectRef<TextView>().apply { element = hint }, Ref.ObjectRef<AVLoadingIndicatorView>().apply { element = creatingLoading }, activity, Ref.ObjectRef<String>().apply { element = hash }, currentType, Ref.ObjectRef<Button>().apply { element = startUse }, Ref.ObjectRef<TextView>().apply { element = walletName })))
                                }

                                override fun onFail(code: String, msg: String, data: Long) {
                                    // A server-side failure shows the server's own msg instead of
                                    // a local string resource.
                                    hint.text = msg
                                    creatingLoading.hide()
                                    creatingLoading.visibility = View.GONE
                                }
                            }))
                } catch (jsonException: JSONException) {
                    hint.text = activity.getString(R.string.str_wallet_create_failed)
                    creatingLoading.hide()
                    creatingLoading.visibility = View.GONE
                }
            } else {
                hint.text = activity.getString(R.string.str_mnemonic_error)
                creatingLoading.hide()
                creatingLoading.visibility = View.GONE
            }
        } else {
            hint.text = activity.getString(R.string.str_mnemonic_error)
            creatingLoading.hide()
            creatingLoading.visibility = View.GONE
        }
    }
}
