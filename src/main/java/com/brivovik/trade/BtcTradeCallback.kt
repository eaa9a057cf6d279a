/*
 * Resumes a suspended coroutine from an HTTP JSON callback, giving the response as a string on
 * success and null on failure.
 */
package com.brivovik.trade

import com.my.data.http.JSONObjectCallBack
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class BtcTradeCallback(private val continuation: CancellableContinuation<String?>,
					   private val unit: (BTCTradeManager.SendStatus) -> Unit) : JSONObjectCallBack.HttpInterface {
	override fun onSuccess(result: JSONObject) {
		continuation.resume(result.toString(), null)
	}

	override fun onFail(code: String?, msg: String?, data: JSONObject) {
		continuation.resume(null, null)
		// After resuming, the failure message goes to updateUI with FAIL status.
		BTCTradeManager.updateUI(msg, null, BTCTradeManager.SendStatus.FAIL, unit)
	}
}
