/*
 * Bridges a string HTTP callback to a suspended coroutine, resuming it with the MPC node URL. On
 * failure it resumes with null and passes the message as FAIL to the given status callback through
 * TRXTradeManager.updateUI, not the ETH manager.
 */
package com.brivovik.trade

import com.my.data.http.StringObjectCallBack
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

internal class MpcUrlCallback(
    private val continuation: CancellableContinuation<String?>,
    private val unit: (TRXTradeManager.SendStatus) -> Unit,
) : StringObjectCallBack.HttpInterface {

    override fun onSuccess(url: String) {
        continuation.resume(url, null)
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        continuation.resume(null, null)
        TRXTradeManager.updateUI(
            msg,
            null,
            TRXTradeManager.SendStatus.FAIL,
            unit
        )
    }
}
