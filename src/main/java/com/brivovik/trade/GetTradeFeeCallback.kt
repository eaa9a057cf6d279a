/*
 * Bridges a JSON HTTP callback into a suspend call. It resumes the waiting coroutine with the
 * response on success, or with null on failure.
 */
package com.brivovik.trade

import com.my.data.http.JSONObjectCallBack
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class GetTradeFeeCallback internal constructor(
    private val continuation: CancellableContinuation<JSONObject?>
) : JSONObjectCallBack.HttpInterface {

    override fun onSuccess(jsonObject: JSONObject) {
        continuation.resume(jsonObject, null)
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        continuation.resume(null, null)
    }
}
