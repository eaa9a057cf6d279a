/*
 * Forwards the fee-discount string from an HTTP call to the lambda, or null when the call fails.
 */
package com.brivovik.trade

import com.my.data.http.StringObjectCallBack
import org.json.JSONObject

class GetTronDiscountCallback internal constructor(
    private val unit: (String?) -> Unit
) : StringObjectCallBack.HttpInterface {

    override fun onSuccess(disCount: String?) {
        try {
            // Only the lambda can throw here. If it does, it is called a second time with null.
            unit.invoke(disCount) //手续费折扣
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            unit.invoke(null)
        }
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        unit.invoke(null)
    }

}
