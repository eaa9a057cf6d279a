/*
 * Bridges an HTTP callback to a suspended coroutine for BTC batch signing. When the request
 * succeeds, its data is unused and GlobalScopeUtils.batchSign runs with the stored key share,
 * messages, sign code and path array. The continuation then receives the signed payload array, or
 * null on any failure, which BTCTradeManager.updateUI also reports to callBack as FAIL.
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

class BtcMpcBatchSignCallBack(
    private val continuation: CancellableContinuation<JSONArray?>,
    private val callBack: (sendStatus: BTCTradeManager.SendStatus) -> Unit,
    private val url: String,
    private val keyshare: String,
    private val messages: String,
    private val signCode: String,
    private val pathArray: JSONArray,
) : StringObjectCallBack.HttpInterface {
    override fun onSuccess(data: String?) {
        LogUtil.d("TRXTrade", "sign: start")
        // The signing call runs on the IO dispatcher to keep it off the main thread; parsing the
        // reply and the status update happen back on Main.
        GlobalScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                GlobalScopeUtils.batchSign(url, keyshare, messages, signCode, pathArray.toString())
            }
            LogUtil.d("TRXTrade", "sign: $result")
            val json = JSONObject(result)
            // On "success" true, the reply's "payload" is the result array; otherwise "payload"
            // holds the error text passed to updateUI.
            if (json.optBoolean("success")) {
                val payloadJson = json.optJSONArray("payload")
                continuation.resume(payloadJson, onCancellation = null)
            } else {
                continuation.resume(null, onCancellation = null)
                val msg = json.optString("payload")
                BTCTradeManager.updateUI(
                    msg,
                    null,
                    BTCTradeManager.SendStatus.FAIL,
                    callBack
                )
            }
        }
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        // The waiting coroutine resumes with null before msg reaches the status callback.
        continuation.resume(null, onCancellation = null)
        BTCTradeManager.updateUI(msg, null, BTCTradeManager.SendStatus.FAIL, callBack)
    }
}
