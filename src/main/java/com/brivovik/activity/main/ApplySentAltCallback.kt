/*
 * Handles the server's reply to an apply request. On success it toasts a fixed "sent" string from
 * resources; on failure it toasts the server's message.
 */
package com.brivovik.activity.main

import com.brivovik.R
import com.my.data.http.StringMsgObjectCallBack
import com.my.mvvmhabit.utils.ToastUtils
import org.json.JSONObject

class ApplySentAltCallback(private val activity: WalletManageNewActivityBrivovik) :
    StringMsgObjectCallBack.HttpInterface {
    override fun onSuccess(data: String?, msg: String?) {
        ToastUtils.showToast(activity.getString(R.string.str_mpc_apply_sended))
    }

    override fun onFail(code: String, msg: String, data: JSONObject) {
        ToastUtils.showToast(msg)
    }
}
