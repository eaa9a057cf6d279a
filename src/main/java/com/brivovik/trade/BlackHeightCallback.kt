/*
 * Adapts an HTTP JSON callback to a suspended coroutine, passing the response object to the
 * waiting caller on success.
 */
package com.brivovik.trade

import com.my.data.http.JSONObjectCallBack
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

internal class BlackHeightCallback(
    private val continuation: CancellableContinuation<JSONObject?>,
    private val unit: (TRXTradeManager.SendStatus) -> Unit,
) : JSONObjectCallBack.HttpInterface {

    override fun onSuccess(data: JSONObject) {
        continuation.resume(data, null)
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        // A null result tells the suspended caller the request failed, while updateUI reports the
        // server message with a FAIL status.
        continuation.resume(null, null)
        TRXTradeManager.updateUI(
            msg,
            null,
            TRXTradeManager.SendStatus.FAIL,
            unit
        )
    }
}
