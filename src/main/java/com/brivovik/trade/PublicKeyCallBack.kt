/*
 * Bridges an HTTP callback to a coroutine suspended waiting for a public key. Success resumes it
 * with the response's publicKey field, and failure resumes it with null and also reports FAIL with
 * the message through BTCTradeManager.updateUI.
 */
package com.brivovik.trade

import com.my.data.http.JSONObjectCallBack
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class PublicKeyCallBack(
    private val continuation: CancellableContinuation<String?>,
    private val callBack: (sendStatus: BTCTradeManager.SendStatus) -> Unit,
) :
    JSONObjectCallBack.HttpInterface {
    override fun onSuccess(data: JSONObject) {
        val key = data.optString("publicKey")
        continuation.resume(key, onCancellation = null)
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        continuation.resume(null, onCancellation = null)
        BTCTradeManager.updateUI(msg, null, BTCTradeManager.SendStatus.FAIL, callBack)
    }
}
