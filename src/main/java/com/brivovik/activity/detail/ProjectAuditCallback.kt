/*
 * Handles the response to the project audit request. On success it posts event code 1013 on the
 * default EventBus, shows a rejected-plus-success toast, hides the cooperation operation row,
 * dismisses loading and reloads the detail through getData. On failure it shows the server message
 * and dismisses loading.
 */
package com.brivovik.activity.detail

import android.view.View
import android.widget.LinearLayout
import com.brivovik.R
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ProjectAuditCallback(private val activity: CoorperateSignDetailActivityBrivovik) : JSONObjectCallBack.HttpInterface {
    override fun onSuccess(result: JSONObject) {
        EventBus.getDefault().post(UdunEvent(1013, ""))
        ToastUtils.showToast(activity.getString(R.string.str_coorperate_rejected) + activity.getString(R.string.str_success))
        // The operation row is hidden before the reload, so the audit controls disappear as soon
        // as the request succeeds.
        activity.findViewById<LinearLayout>(R.id.coorperate_operation).visibility = View.GONE
        activity.loading.dismiss()
        activity.getData()
    }

    override fun onFail(code: String, msg: String, data: JSONObject) {
        ToastUtils.showToast(msg)
        activity.loading.dismiss()
    }

}
