/*
 * Bridges a JSON HTTP callback to a suspended coroutine. Success resumes it with the whole
 * response as a string. Failure resumes it with null and reports the message as FAIL through
 * ETHTradeManager.updateUI.
 */
package com.brivovik.trade

import com.my.data.http.JSONObjectCallBack
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class EthTradeCallback (
    private val continuation: CancellableContinuation<String?>,
    private val unit: (ETHTradeManager.SendStatus) -> Unit

    ): JSONObjectCallBack.HttpInterface {
    override fun onSuccess(result: JSONObject) {
        continuation.resume(result.toString(), null)
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject) {
        continuation.resume(null, null)
        ETHTradeManager.updateUI(msg, null, ETHTradeManager.SendStatus.FAIL, unit)
    }
}
