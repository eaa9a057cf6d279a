/*
 * Lists team members read-only in a dialog whose height is passed to BaseDialog as five sixths of
 * the screen height, e.g. a 2400 px screen gives 2000 px by integer division. Each TeamStaffBean
 * in data becomes one inflated row showing avatar, name and email, with the row layout's checkbox
 * hidden. Both the activityFinish view and the confirm button only dismiss the dialog.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.bean.TeamStaffBean

class OfflineMemberListDialog(context: Context, var data: ArrayList<TeamStaffBean>) : BaseDialog(context,
    CommonUtils.getScreenHeight() * 5 / 6
) {

    override fun initView(view: View) {
        // Existing rows are cleared first so running initView again does not duplicate members.
        findViewById<LinearLayout>(R.id.memberList).removeAllViews()
        findViewById<LinearLayout>(R.id.activityFinish).clickWithDebounce {
            dismiss()
        }
        for (i in data.indices) {
            // Inflated with the list as parent for layout params but not attached, since the row
            // is added explicitly after it is filled.
            val itemView: View = LayoutInflater.from(context).inflate(R.layout.dialog_wallet_member_operation_item, findViewById(R.id.memberList), false)
            val select = itemView.findViewById<CheckBox>(R.id.select)
            val memeberAvatar = itemView.findViewById<TeamAvaterView>(R.id.memeberAvatar)
            val memeberName = itemView.findViewById<TextView>(R.id.memeberName)
            val memeberEmail = itemView.findViewById<TextView>(R.id.memeberEmail)

            // The shared row layout has a selection checkbox, hidden here because this list offers
            // no selection.
            select.visibility = View.GONE
            // The avatar view receives both the photo and the user name.
            memeberAvatar.setData(data[i].profilePhoto, data[i].userName)
            memeberName.text = data[i].userName
            memeberEmail.text = data[i].email

            findViewById<LinearLayout>(R.id.memberList).addView(itemView)

        }
        findViewById<Button>(R.id.confirm).clickWithDebounce {
            dismiss()
        }
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_offline_member_list
    }
}
