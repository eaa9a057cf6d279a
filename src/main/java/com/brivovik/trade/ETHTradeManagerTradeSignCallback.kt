/*
 * Connects an HTTP JSON callback to a suspended coroutine: success resumes it with the JSON text,
 * and failure resumes it with null, then reports FAIL with the server message.
 */
package com.brivovik.trade

import com.my.data.http.JSONObjectCallBack
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class ETHTradeManagerTradeSignCallback(
    private val continuation: CancellableContinuation<String?>,
    private val unit: (ETHTradeManager.SendStatus) -> Unit
) :
    JSONObjectCallBack.HttpInterface {
    override fun onSuccess(result: JSONObject) {
        // The null second argument attaches no cancellation handler.
        continuation.resume(result.toString(), null)
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject) {
        continuation.resume(null, null)
        ETHTradeManager.updateUI(msg, null, ETHTradeManager.SendStatus.FAIL, unit)
    }
}
