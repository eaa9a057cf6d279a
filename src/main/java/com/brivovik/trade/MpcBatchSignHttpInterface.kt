/*
 * ETH counterpart of BtcMpcBatchSignCallBack. Once the request succeeds, with its data unused, it
 * runs GlobalScopeUtils.batchSign on the IO dispatcher. It resumes the continuation with the
 * "payload" array when the reply's "success" is true. Otherwise, or when the request fails, the
 * continuation resumes with null and the error text goes to onStatus as FAIL via
 * ETHTradeManager.updateUI.
 */
package com.brivovik.trade

import com.my.data.http.StringObjectCallBack
import com.my.data.util.GlobalScopeUtils
import com.my.mvvmhabit.utils.LogUtil
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class MpcBatchSignHttpInterface(private val continuation: CancellableContinuation<JSONArray?>,
                           private val onStatus: (ETHTradeManager.SendStatus) -> Unit,
                           private val url: String, private val keyshare: String,
                           private val messages: String, private val signCode: String,
                           private val pathArray: JSONArray) : StringObjectCallBack.HttpInterface {
    override fun onSuccess(data: String) {
        LogUtil.d("TRXTrade", "sign: start")
        GlobalScope.launch(Dispatchers.Main) {
            val sign = withContext(Dispatchers.IO) {
                GlobalScopeUtils.batchSign(url, keyshare, messages, signCode, pathArray.toString())
            }
            LogUtil.d("TRXTrade", "sign: $sign")
            val signJson = JSONObject(sign)
            if (signJson.optBoolean("success")) {
                val payloadArray = signJson.optJSONArray("payload")
                // The second argument is the onCancellation handler; null means no handler runs
                // for a value that arrives after the coroutine was cancelled.
                continuation.resume(payloadArray, null)
            } else {
                // Resuming comes before updateUI, so the awaiting code sees null first.
                continuation.resume(null, null)
                val payload = signJson.optString("payload")
                ETHTradeManager.updateUI(payload, null, ETHTradeManager.SendStatus.FAIL, onStatus)
            }
        }
    }

    override fun onFail(code: String, msg: String, data: JSONObject?) {
        continuation.resume(null, null)
        ETHTradeManager.updateUI(msg, null, ETHTradeManager.SendStatus.FAIL, onStatus)
    }

}
