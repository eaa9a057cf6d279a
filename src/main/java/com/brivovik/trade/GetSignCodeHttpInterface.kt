/*
 * Resumes a suspended coroutine with the string a request returns, for the BTC flow. On failure it
 * resumes with null and reports msg as FAIL to callBack through BTCTradeManager.updateUI.
 */
package com.brivovik.trade

import com.my.data.http.StringObjectCallBack
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

class GetSignCodeHttpInterface(
    private val continuation: CancellableContinuation<String?>,
    private val callBack: (sendStatus: BTCTradeManager.SendStatus) -> Unit,
) : StringObjectCallBack.HttpInterface {
    override fun onSuccess(signCode: String?) {
        continuation.resume(signCode, onCancellation = null)
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        continuation.resume(null, onCancellation = null)
        BTCTradeManager.updateUI(msg, null, BTCTradeManager.SendStatus.FAIL, callBack)
    }
}
