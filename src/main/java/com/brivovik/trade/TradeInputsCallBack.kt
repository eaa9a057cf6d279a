/*
 * Resumes a suspended coroutine with the whole JSON response on success, or with null on failure.
 * On failure it also reports FAIL and the message through BTCTradeManager.updateUI, so a null
 * result means the failure was already passed on.
 */
package com.brivovik.trade

import com.my.data.http.JSONObjectCallBack
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class TradeInputsCallBack(
    private val continuation: CancellableContinuation<JSONObject?>,
    private val callBack: (sendStatus: BTCTradeManager.SendStatus) -> Unit,
) :
    JSONObjectCallBack.HttpInterface {
    override fun onSuccess(data: JSONObject) {
        continuation.resume(data, onCancellation = null)
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        continuation.resume(null, onCancellation = null)
        BTCTradeManager.updateUI(msg, null, BTCTradeManager.SendStatus.FAIL, callBack)
    }
}
