/*
 * Shows the team account's expired state, choosing the wording and whether the upgrade button
 * appears from the current team's versionType and the allowupGrade flag.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.util.UserUtils
import kotlinx.android.synthetic.main.dialog_team_account_after_expire.*

class TeamAccountAfterExpireDialog(context: Context,val allowupGrade: Boolean?,val unit: () -> Unit) : BaseDialog(context) {
    override fun setLayoutResId(): Int {
        return R.layout.dialog_team_account_after_expire
    }

    override fun initView(view: View) {
        val team = UserUtils.getCurrentTeam()
        // With no current team nothing is changed, so the layout's own texts and button state
        // remain.
        team?.let {
            // Only an explicit true shows the button; false and null both hide it.
            val visibility = if(allowupGrade == true) View.VISIBLE else View.GONE
            if(team.versionType == 1){
                val str = if(allowupGrade == true) R.string.str_name268  else R.string.str_name269
                tv_des.setText(str)
            }
            else {
                tv_title.setText(R.string.s4)
                tv_des.setText(R.string.s5)
                btn_up_grade.setText(R.string.s99)
            }
            btn_up_grade.visibility = visibility
            // The click runs unit but does not dismiss the dialog.
            btn_up_grade.clickWithDebounce {
                unit.invoke()
            }
        }
    }
}
