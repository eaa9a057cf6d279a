/*
 * Reads the id field from a successful JSON reply and stores it under the reqId key; failures are
 * ignored.
 */
package com.brivovik.activity

import com.my.data.http.JSONObjectCallBack
import com.my.data.util.MMKVUtils

import org.json.JSONObject

//获取到请求ID并保存。
class ReqIdCallback : JSONObjectCallBack.HttpInterface {
    override fun onSuccess(data: JSONObject) {
        data.getString("id")?.let {
            MMKVUtils.putString("reqId", it)
        }
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
    }
}
