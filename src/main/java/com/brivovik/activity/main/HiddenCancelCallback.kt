/*
 * Handles the reply to a request that stops hiding the wallet. On success it unchecks the hidden
 * switch, posts an event for other listeners and toasts a confirmation. On failure it toasts the
 * server's message.
 */
package com.brivovik.activity.main

import android.widget.Switch
import com.brivovik.R
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class HiddenCancelCallback(private val activity: WalletManageNewActivityBrivovik) :
    JSONObjectCallBack.HttpInterface {
    override fun onSuccess(data: JSONObject?) {
        // The switch only changes after the server confirms, so a failed request leaves it showing
        // the old state.
        activity.findViewById<Switch>(R.id.hiddenState).isChecked = false
        // Event code 1011: wallet shown again
        EventBus.getDefault().post(UdunEvent(1011, ""))
        ToastUtils.showToast(activity.getString(R.string.str_cancel_hide))
    }

    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        ToastUtils.showToast(msg)
    }
}
