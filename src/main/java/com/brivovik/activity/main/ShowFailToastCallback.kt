/*
 * An HTTP callback for requests whose success needs no handling; a failure only shows the server's
 * message as a toast.
 */
package com.brivovik.activity.main

import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.ToastUtils
import org.json.JSONObject

class ShowFailToastCallback : JSONObjectCallBack.HttpInterface {
    override fun onSuccess(data: JSONObject) {
        // do nothing
    }

    override fun onFail(code: String, msg: String, data: JSONObject) {
        ToastUtils.showToast(msg)
    }
}
