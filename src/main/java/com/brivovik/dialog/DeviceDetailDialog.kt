/*
 * Shows one MPCUserBean's device icon, name, system and authorization time, and lets the user
 * request its removal. The device-info row stacks a DeviceVersionDetailDialog on top of this one.
 * The confirm button opens a CommonWarnDialog, and only that dialog's confirm hands the bean to
 * the unit callback and closes this dialog.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.MPCUserBean

class DeviceDetailDialog(
    context: Context,
    val mpcUserBean: MPCUserBean,
    val unit: (MPCUserBean) -> Unit
) :
    BaseDialog(context) {
    override fun setLayoutResId(): Int = R.layout.dialog_device_detail

    override fun initView(view: View) {
        // Each tap builds a new detail dialog for the same bean.
        this.findViewById<LinearLayout>(R.id.llDeviceInfo).clickWithDebounce {
            val d = DeviceVersionDetailDialog(context, mpcUserBean)
            d.show()
        }
        this.findViewById<LinearLayout>(R.id.llDialogDismiss).clickWithDebounce {
            this@DeviceDetailDialog.dismiss()
        }
        // Null fields leave whatever the layout shows by default.
        mpcUserBean.deviceIcon?.let {
            Glide.with(context).load(it).into(this.findViewById<ImageView>(R.id.ivIcon))
        }
        mpcUserBean.browserName?.let { this.findViewById<TextView>(R.id.tvName).text = it }
        mpcUserBean.operateSystem?.let {
            this.findViewById<TextView>(R.id.tvSystemVersion).text = it
        }
        mpcUserBean?.set?.let {
            val str1 = context.getString(R.string.str_name263)
            // Type 0 shows str_name264 followed by effectiveEndTime, and a null end time appears
            // as the text 'null'; any other type shows str_name263.
            val str2 = if (it.type == 0) {
                context.getString(R.string.str_name264) + it?.effectiveEndTime
            } else str1
            this.findViewById<TextView>(R.id.tvAuthTime).text = str2
        }
        this.findViewById<Button>(R.id.btnConfirm).clickWithDebounce {
            val theme = context.getString(R.string.str_confirm_delete)
            val title = context.getString(R.string.str_op_confirm)
            val dialog =
                CommonWarnDialog(context,
                    theme,
                    title,
                    R.drawable.face_id_with_interactive,
                    object : CommonWarnDialog.OnComfirmClickListener {
                        override fun onConfirm() {
                            // The callback runs before dismissal, so it receives the bean while
                            // this dialog is still showing.
                            unit.invoke(mpcUserBean)
                            this@DeviceDetailDialog.dismiss()
                        }
                    })
            dialog.show()
        }
    }


}
