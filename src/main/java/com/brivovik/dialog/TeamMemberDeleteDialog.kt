/*
 * Confirmation dialog for removing a member. initView fills the avatar, title and description from
 * the constructor values. The confirm button calls listener.onConfirm before dismissing, while
 * close dismisses without calling the listener.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce

class TeamMemberDeleteDialog(
    context: Context?,
    var titleStr: String,
    var descStr: String,
    var icon: String?,
    var listener: OnComfirmClickListener
) :
    BaseDialog(context) {
    override fun setLayoutResId() = R.layout.dialog_member_delete

    lateinit var email:String

    override fun initView(view: View) {
        // descStr serves as the avatar's name text and also as the description below.
        findViewById<TeamAvaterView>(R.id.user_avatar).setData(icon, descStr)
        findViewById<TextView>(R.id.title).text = titleStr
        findViewById<TextView>(R.id.desc).text = descStr
        findViewById<Button>(R.id.confirm).clickWithDebounce {
            listener.onConfirm()
            dismiss()
        }
        findViewById<ImageView>(R.id.close).clickWithDebounce {
            dismiss()
        }
    }

    interface OnComfirmClickListener {
        fun onConfirm()
    }
}
