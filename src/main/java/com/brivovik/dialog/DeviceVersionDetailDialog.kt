/*
 * Read-only dialog listing five fields of an MPCUserBean: browser name, operating system, device
 * number, client version and IP. Each field is written only when non-null, otherwise the layout's
 * default text stays. The close row is its only click handler.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.MPCUserBean

class DeviceVersionDetailDialog(context: Context, val mpcUserBean: MPCUserBean) :
    BaseDialog(context) {
    override fun setLayoutResId(): Int  = R.layout.dialog_device_version_detail
    override fun initView(view: View) {
        // Closing this leaves any dialog beneath it, such as DeviceDetailDialog, still showing.
        this.findViewById<LinearLayout>(R.id.llDialogDismiss).clickWithDebounce {
            this@DeviceVersionDetailDialog.dismiss()
        }
        mpcUserBean?.browserName?.let {
            this.findViewById<TextView>(R.id.tvDeviceType).text = it
        }
        mpcUserBean?.operateSystem?.let {
            this.findViewById<TextView>(R.id.tvSystemInfo).text = it
        }
        mpcUserBean?.deviceNumber?.let { this.findViewById<TextView>(R.id.tvDeviceNum).text = it }
        mpcUserBean?.clientVersion?.let {
            this.findViewById<TextView>(R.id.tvAppVersion).text = it
        }
        mpcUserBean?.ip?.let {
            this.findViewById<TextView>(R.id.tvIpInfo).text = it
        }
    }

}
