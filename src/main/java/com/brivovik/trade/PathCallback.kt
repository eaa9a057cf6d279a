/*
 * Resumes a suspended coroutine with the "path" field of a JSON reply. Because optString returns
 * an empty string for a missing key, only a failed request resumes with null, and that failure is
 * also reported as FAIL.
 */
package com.brivovik.trade

import com.my.data.http.JSONObjectCallBack
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class PathCallback (private val continuation: CancellableContinuation<String?>, private val unit: (ETHTradeManager.SendStatus) -> Unit
) : JSONObjectCallBack.HttpInterface {
    override fun onSuccess(data: JSONObject) {
        val path = data.optString("path")
        continuation.resume(path, null)
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        continuation.resume(null, null)
        ETHTradeManager.updateUI(msg, null, ETHTradeManager.SendStatus.FAIL, unit)
    }
}
