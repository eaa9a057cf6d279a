/*
 * Adapts an HTTP callback for the wallet-creation screen. Success runs the supplied action;
 * failure sets the activity's flag to true and shows the server message as a toast when one is
 * given.
 */
package com.brivovik.activity.main

import com.my.data.http.StringObjectCallBack
import com.my.mvvmhabit.utils.ToastUtils
import org.json.JSONObject

class CheckAllowCreateCallback(
    private val onAllowed: () -> Unit,
    private val activity: CreateWalletConversationActivityBrivovik
) : StringObjectCallBack.HttpInterface {
    override fun onSuccess(result: String?) {
        onAllowed()
    }

    override fun onFail(code: String?, message: String?, jsonObject: JSONObject?) {
        activity.flag = true
        message?.let { ToastUtils.showToast(it) }
    }
}
