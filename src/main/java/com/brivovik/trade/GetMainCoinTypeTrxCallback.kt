/*
 * Pulls the "balance" field from a JSON HTTP response as a Double and hands it to the lambda. It
 * hands null on failure.
 */
package com.brivovik.trade

import com.my.data.http.JSONObjectCallBack
import org.json.JSONObject

class GetMainCoinTypeTrxCallback internal constructor(
    private val unit: (Double?) -> Unit
) : JSONObjectCallBack.HttpInterface {

    override fun onSuccess(trxBalance: JSONObject) {
        try {
            // A missing or non-numeric balance fails to parse, and the catch reports null.
            unit.invoke(trxBalance.optString("balance")?.toDouble()!!) //可用余额
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            unit.invoke(null)
        }
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        unit.invoke(null)
    }
}
