/*
 * Turns an HTTP JSON callback into a coroutine result: success resumes with the response text,
 * failure with null.
 */
package com.brivovik.trade

import com.my.data.http.JSONObjectCallBack
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class BtcSignCallback(private val continuation: CancellableContinuation<String?>,
					  private val unit: (BTCTradeManager.SendStatus) -> Unit) : JSONObjectCallBack.HttpInterface {
	override fun onSuccess(result: JSONObject) {
		continuation.resume(result.toString(), null)
	}

	override fun onFail(code: String?, msg: String?, data: JSONObject) {
		continuation.resume(null, null)
		// Also reports the server message as FAIL through updateUI and the status callback.
		BTCTradeManager.updateUI(msg, null, BTCTradeManager.SendStatus.FAIL, unit)
	}
}
