/*
 * Turns a string HTTP callback into a nullable Double. The lambda gets the body parsed as a number
 * on success, or null when the call fails or the body doesn't parse.
 */
package com.brivovik.trade

import com.my.data.http.StringObjectCallBack
import org.json.JSONObject

class GetAccountAmountCallback internal constructor(
    private val unit: (Double?) -> Unit
) : StringObjectCallBack.HttpInterface {

    override fun onSuccess(accountAmount: String?) {
        try {
            // A null body gives null without throwing.
            unit.invoke(accountAmount?.toDouble())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            unit.invoke(null)
        }
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        unit.invoke(null)
    }
}
