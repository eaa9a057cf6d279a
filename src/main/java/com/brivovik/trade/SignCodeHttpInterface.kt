/*
 * Resumes a suspended coroutine with a request's result string. On failure it resumes with null,
 * and msg also goes to the status callback unit as FAIL via ETHTradeManager.updateUI.
 */
package com.brivovik.trade

import com.my.data.http.StringObjectCallBack
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class SignCodeHttpInterface (private val continuation: CancellableContinuation<String?>, private val unit: (ETHTradeManager.SendStatus) -> Unit) : StringObjectCallBack.HttpInterface {
    override fun onSuccess(result: String?) {
        continuation.resume(result, null)
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        continuation.resume(null, null)
        ETHTradeManager.updateUI(msg, null, ETHTradeManager.SendStatus.FAIL, unit)
    }
}
