/*
 * Connects an HTTP callback to a suspended coroutine that waits for a batch of signatures. A
 * successful request starts local signing: the stored url, keyshare, messages, signCode and path
 * array go to GlobalScopeUtils.batchSign on the IO dispatcher. The JSON reply then decides whether
 * the continuation gets the payload array or null. A failed request or an unsuccessful reply
 * resumes with null and reports FAIL through TRXTradeManager.updateUI.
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

class MpcBatchSignCallback(
    private val continuation: CancellableContinuation<JSONArray?>,
    private val unit: (TRXTradeManager.SendStatus) -> Unit,
    private val url: String,
    private val keyshare: String,
    private val messages: String,
    private val signCode: String,
    private val pathArray: JSONArray
) : StringObjectCallBack.HttpInterface {
    /**
     * The response body is never read; a successful request only triggers the signing step.
     */
    override fun onSuccess(data: String?) {
        LogUtil.d("TRXTrade", "sign: start")

        GlobalScope.launch(Dispatchers.Main) {
            // Signing runs off the main thread; the result is handled back on it.
            val sign = withContext(Dispatchers.IO) {
                GlobalScopeUtils.batchSign(url, keyshare, messages, signCode, pathArray.toString())
            }
            LogUtil.d("TRXTrade", "sign: $sign")

            val jsonObject = JSONObject(sign)

            // optBoolean gives false when the key is missing, so such a reply takes the failure
            // branch.
            val success = jsonObject.optBoolean("success")
            if (success) {
                // optJSONArray gives null when payload is absent or not an array, so a successful
                // reply can still resume with null.
                val payloadArray = jsonObject.optJSONArray("payload")

                continuation.resume(payloadArray, null)
            } else {
                continuation.resume(null, null)

                val payload = jsonObject.optString("payload")
                TRXTradeManager.updateUI(payload, null, TRXTradeManager.SendStatus.FAIL, unit)
            }
        }

    }

    override fun onFail(code: String?, message: String?, data: JSONObject?) {
        continuation.resume(null, null)
        TRXTradeManager.updateUI(message, null, TRXTradeManager.SendStatus.FAIL, unit)
    }

}
