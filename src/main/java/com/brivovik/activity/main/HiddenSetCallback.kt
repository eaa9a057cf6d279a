/*
 * Handles the reply to a request that hides the wallet. On success it checks the hidden switch,
 * posts an event for other listeners and toasts a confirmation. On failure it toasts the server's
 * message.
 */
package com.brivovik.activity.main

import android.widget.Switch
import com.brivovik.R
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class HiddenSetCallback(private val activity: WalletManageNewActivityBrivovik) :
    JSONObjectCallBack.HttpInterface {
    override fun onSuccess(data: JSONObject?) {
        // The switch only changes after the server confirms, so a failed request leaves it showing
        // the old state.
        activity.findViewById<Switch>(R.id.hiddenState).isChecked = true
        // Event code 95270002: wallet hidden
        EventBus.getDefault().post(UdunEvent(95270002, ""))
        ToastUtils.showToast(activity.getString(R.string.str_hided))
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        ToastUtils.showToast(msg)
    }
}
