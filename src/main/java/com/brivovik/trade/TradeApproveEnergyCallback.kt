/*
 * Adapts an HTTP callback to a lambda: success passes "success" regardless of the response, and
 * failure passes null.
 */
package com.brivovik.trade

import com.my.data.http.StringObjectCallBack
import org.json.JSONObject

class TradeApproveEnergyCallback(val unit: (String?) -> Unit) : StringObjectCallBack.HttpInterface {
    override fun onSuccess(disCount: String?) {
        unit.invoke("success")
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        unit.invoke(null)
    }
}
