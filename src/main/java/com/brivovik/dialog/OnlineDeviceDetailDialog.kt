/*
 * Shows details of one signed-in device from the given OnlineDeviceBean: Glide loads the device
 * icon, and each remaining field is copied into its text view as given, with no formatting.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.my.data.bean.OnlineDeviceBean

class OnlineDeviceDetailDialog(context: Context?, var onlineDeviceBean: OnlineDeviceBean) : BaseDialog(context) {

    override fun setLayoutResId(): Int {
        return R.layout.dialog_online_device_detail
    }

    override fun initView(view: View) {
        // Glide loads deviceIcon into the clientType image view using the dialog's context.
        Glide.with(context).load(onlineDeviceBean.deviceIcon).into(findViewById<ImageView>(R.id.clientType))
        findViewById<TextView>(R.id.deviceName).text = onlineDeviceBean.operateSystem
        // Builds "version (name)", e.g. "1.2" and "Foo" give "1.2 (Foo)"; a null part is printed
        // as "null" by string concatenation.
        findViewById<TextView>(R.id.deviceDesc).text = onlineDeviceBean.browserVersion + " (" +  onlineDeviceBean.browserName + ")"
        findViewById<TextView>(R.id.loginTime).text = onlineDeviceBean.loginTime
        findViewById<TextView>(R.id.loginAddress).text = onlineDeviceBean.region
        findViewById<TextView>(R.id.deviceNum).text = onlineDeviceBean.deviceNumber
        findViewById<TextView>(R.id.clientVersion).text = onlineDeviceBean.clientVersion
        findViewById<TextView>(R.id.osVersion).text = onlineDeviceBean.osVersion



    }
}
