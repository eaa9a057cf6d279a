/*
 * Resumes a suspended coroutine with the "nonce" field of a JSON reply, as a string. A missing
 * field gives an empty string rather than null. A failed request resumes with null and reports
 * FAIL through ETHTradeManager.updateUI.
 */
package com.brivovik.trade

import com.my.data.http.JSONObjectCallBack
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class TradNonceCallback (private val continuation: CancellableContinuation<String?>, private val unit: (ETHTradeManager.SendStatus) -> Unit) : JSONObjectCallBack.HttpInterface {
    override fun onSuccess(nonceData: JSONObject) {
        val nonce = nonceData.optString("nonce")
        continuation.resume(nonce, null)
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        continuation.resume(null, null)
        ETHTradeManager.updateUI(msg, null, ETHTradeManager.SendStatus.FAIL, unit)
    }
}
