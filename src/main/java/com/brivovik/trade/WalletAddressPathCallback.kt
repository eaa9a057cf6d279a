/*
 * Resumes a waiting coroutine with the path from a JSON response, or with null after reporting
 * FAIL through TRXTradeManager.updateUI.
 */
package com.brivovik.trade

import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.LogUtil
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class WalletAddressPathCallback(
    private val continuation: CancellableContinuation<String?>,
    private val unit: (TRXTradeManager.SendStatus) -> Unit
) : JSONObjectCallBack.HttpInterface {

    override fun onSuccess(data: JSONObject) {
        // optString gives an empty string, not null, when path is missing, so null only means the
        // request failed.
        val address = data.optString("path")
        LogUtil.d("TRXTrade", "path: $address")
        continuation.resume(address, null)
    }

    override fun onFail(code: String?, message: String?, data: JSONObject?) {
        continuation.resume(null, null)
        TRXTradeManager.updateUI(message, null, TRXTradeManager.SendStatus.FAIL, unit)
    }

}
