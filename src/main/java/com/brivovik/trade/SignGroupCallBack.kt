/*
 * Adapts the HTTP callback interface to one lambda that receives the response JSON on success.
 */
package com.brivovik.trade

import com.my.data.http.JSONObjectCallBack
import org.json.JSONObject

class SignGroupCallBack constructor(private val unit: (JSONObject?) -> Unit) : JSONObjectCallBack.HttpInterface {

    override fun onSuccess(data: JSONObject) {
        unit(data)
    }

    /**
     * The code, message and error body are dropped, so the lambda only sees null.
     */
    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        unit(null)
    }
}
