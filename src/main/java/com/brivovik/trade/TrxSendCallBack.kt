/*
 * Bridges an HTTP callback to a suspended coroutine that expects a String: success resumes it with
 * the whole response JSON as text, while failure resumes it with null and passes the server
 * message with FAIL status to TRXTradeManager.updateUI.
 */
package com.brivovik.trade

import com.my.data.http.JSONObjectCallBack
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class TrxSendCallBack constructor(
    private val continuation: CancellableContinuation<String?>,
    private val unit: (TRXTradeManager.SendStatus) -> Unit
) : JSONObjectCallBack.HttpInterface {

    override fun onSuccess(result: JSONObject) {
        continuation.resume(result.toString(), null)
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        continuation.resume(null, null)
        TRXTradeManager.updateUI(msg, null, TRXTradeManager.SendStatus.FAIL, unit)
    }
}
