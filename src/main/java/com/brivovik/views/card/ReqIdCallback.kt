/*
 * Saves the "id" field of a successful response under the "reqId" key in MMKV storage, and
 * silently ignores failures.
 */
package com.brivovik.views.card

import com.my.data.http.JSONObjectCallBack
import com.my.data.util.MMKVUtils

import org.json.JSONObject

class ReqIdCallback : JSONObjectCallBack.HttpInterface {
    override fun onSuccess(data: JSONObject) {
        data.getString("id")?.let {
            MMKVUtils.putString("reqId", it)
        }
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
    }
}
