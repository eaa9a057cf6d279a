/*
 * HTTP callback that stores the response's "id" string under the key "reqId" in MMKV. A failure
 * does nothing and leaves any stored value unchanged.
 */
package com.brivovik.views.card

import com.my.data.http.JSONObjectCallBack
import com.my.data.util.MMKVUtils
import org.json.JSONObject

class GetReqIdCallback: JSONObjectCallBack.HttpInterface {
    override fun onSuccess(data: JSONObject) {
        val id = data.getString("id")
        if (id != null) {
            MMKVUtils.putString("reqId", id)
        }
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {

    }
}
