/*
 * Shows a team-account expiry reminder whose message and buttons depend on two inputs: whether
 * remainDays is still positive, and whether the current account holds the
 * "team:package:renew:upgrade" privilege. The message uses one of four format strings, filling in
 * remainDays before expiry and downGradeDay after it. The privilege also chooses between the lone
 * btnNow button and the llBtn row. Only btnRenew invokes unit, and it closes the dialog first.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.common.AuthorityConstant

/**
 * 团队账户到期提醒弹框
 */
class TeamAccountBeforeExpireDialog(
    context: Context,
    val remainDays: Int,
    val downGradeDay: Int,
    val unit:()->Unit
) :
    BaseDialog(context) {

    override fun setLayoutResId(): Int = R.layout.dialog_team_account_expire

    override fun initView(view: View) {
        //判断当前账号是否有续费权限
        val renew = AuthorityConstant.containsTeamPrivs("team:package:renew:upgrade")
        // Zero counts as expired, so a remainDays of 0 shows a message filled with downGradeDay
        // rather than remainDays.
        if(remainDays>0){
            if (renew) {
                findViewById<TextView>(R.id.tvDes).text =
                    context.getString(R.string.str_name249, remainDays.toString())
            } else {
                findViewById<TextView>(R.id.tvDes).text =
                    context.getString(R.string.str_name276, remainDays.toString())
            }
        }else{
            if (renew) {
                findViewById<TextView>(R.id.tvDes).text =
                    context.getString(R.string.str_name277, downGradeDay.toString())
            } else {
                findViewById<TextView>(R.id.tvDes).text =
                    context.getString(R.string.str_name278, downGradeDay.toString())
            }
        }
        // Exactly one of btnNow and llBtn is visible, chosen by the same privilege check that
        // picked the message.
        if(renew){
            findViewById<Button>(R.id.btnNow).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llBtn).visibility = View.VISIBLE
        }else{
            findViewById<Button>(R.id.btnNow).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llBtn).visibility = View.GONE
        }
        findViewById<Button>(R.id.btnCancel).clickWithDebounce {
            dismiss()
        }
        findViewById<Button>(R.id.btnNow).clickWithDebounce {
            dismiss()
        }
        // dismiss runs before unit, so the dialog is already closing when the caller's action
        // starts.
        findViewById<Button>(R.id.btnRenew).clickWithDebounce {
            dismiss()
            unit()
        }
    }
}
