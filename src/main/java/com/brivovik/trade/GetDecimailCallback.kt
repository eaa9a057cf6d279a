/*
 * Passes the string from a successful HTTP call straight to the lambda, and passes null when the
 * call fails, so callers can tell the two apart.
 */
package com.brivovik.trade

import com.my.data.http.StringObjectCallBack
import org.json.JSONObject

class GetDecimailCallback internal constructor(
    private val unit: (String?) -> Unit
) : StringObjectCallBack.HttpInterface {

    override fun onSuccess(decimail: String) {
        unit.invoke(decimail)
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        unit.invoke(null)
    }

}
