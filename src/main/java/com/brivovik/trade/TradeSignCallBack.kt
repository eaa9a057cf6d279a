/*
 * Bridges an HTTP callback to a suspended coroutine: success resumes it with the fixed string
 * "SUCCESS" and ignores the response body, while failure resumes it with null and reports FAIL
 * through TRXTradeManager.updateUI.
 */
package com.brivovik.trade

import com.my.data.http.JSONObjectCallBack
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class TradeSignCallBack constructor(
    private val continuation: CancellableContinuation<String?>,
    private val unit: (TRXTradeManager.SendStatus) -> Unit
) : JSONObjectCallBack.HttpInterface {

    override fun onSuccess(result: JSONObject) {
        continuation.resume("SUCCESS", null)
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        // No cancellation handler is passed, so a result that arrives after cancellation is
        // dropped.
        continuation.resume(null, null)
        TRXTradeManager.updateUI(msg, null, TRXTradeManager.SendStatus.FAIL, unit)
    }
}
