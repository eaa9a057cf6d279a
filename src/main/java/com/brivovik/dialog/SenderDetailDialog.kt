/*
 * Shows who started a request in a dialog: name, email, device type, device ID and IP each have a
 * row. Every row is hidden first and shown only when its field in InitiatorDetail is non-null.
 * When type is "2", the title is replaced with the project-name string. The device type, device ID
 * and IP rows also get a copy button that puts the value on the clipboard and shows a success
 * toast.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.bean.InitiatorDetail
import com.my.mvvmhabit.utils.ToastUtils

class SenderDetailDialog(
    context: Context,
    val detail: InitiatorDetail,
) : BaseDialog(
    context
) {

    override fun setLayoutResId(): Int {
        return R.layout.dialog_sender_detail
    }

    override fun initView(view: View) {
        // Every row is hidden first, so the layout's default visibility has no effect and only
        // fields that are present appear.
        findViewById<LinearLayout>(R.id.llName).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llEmail).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llType).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llNum).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llIpInfo).visibility = View.GONE

        // Only type "2" changes the title; a null or any other type keeps the title from the
        // layout.
        if (detail.type != null && detail.type.equals("2")) {
            findViewById<TextView>(R.id.tvTitle).setText(context.getString(R.string.str_project_name))
        }

        // Only null hides a row; a non-null empty string still shows the row with blank text.
        detail.name?.let {
            findViewById<LinearLayout>(R.id.llName).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvName).setText(it)
        }
        detail.email?.let {
            findViewById<LinearLayout>(R.id.llEmail).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvEmail).setText(it)
        }
        detail.deviceType?.let {
            // The value is captured so the copy click copies the same text that the row shows.
            val text = it
            findViewById<LinearLayout>(R.id.llType).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvDeviceType).setText(text)
            // The copy listener is attached only when deviceType is present, so a hidden row never
            // gets a copy action.
            findViewById<ImageView>(R.id.copyDeviceType).clickWithDebounce {
                CommonUtils.copyText(context, text)
                ToastUtils.showToast(context.getString(R.string.str_copy_success))
            }
        }
        detail.deviceId?.let {
            val text = it
            findViewById<LinearLayout>(R.id.llNum).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvDeviceNum).setText(text)
            // Same copy pattern as for device type, applied to the device ID value.
            findViewById<ImageView>(R.id.copyDeviceNum).clickWithDebounce {
                CommonUtils.copyText(context, text)
                ToastUtils.showToast(context.getString(R.string.str_copy_success))
            }
        }
        detail.ip?.let {
            val text = it
            findViewById<LinearLayout>(R.id.llIpInfo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvIpInfo).setText(text)
            // Same copy pattern, copying the IP text shown in tvIpInfo.
            findViewById<ImageView>(R.id.copyIPInfo).clickWithDebounce {
                CommonUtils.copyText(context, text)
                ToastUtils.showToast(context.getString(R.string.str_copy_success))
            }
        }
    }
}
