/*
 * Shows a card settings menu of three rows, each of which reports the choice to unit as an int and
 * then closes the dialog: 0 for llLookNo, 1 for llFreeze, 2 for llSetting. Status "2" hides the
 * setting row and switches the freeze label and icon to their locked forms. The freeze row shows
 * only for the team creator, the card holder, or when isPersoin() is true. Status "3" then hides
 * both the freeze and the setting rows.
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
import com.my.data.util.UserUtils

class CardSettingDialog(
    context: Context,
    val cardHolder: Long?,
    val cardStatus: String?,
    val unit: ((Int) -> Unit)
) :
    BaseDialog(context) {
    override fun initView(view: View) {
        if (cardStatus == "2") {//冻结
            findViewById<LinearLayout>(R.id.llSetting).visibility = View.GONE
            findViewById<TextView>(R.id.tvCardFreeze).text =
                context.getString(R.string.card_thaw_no)
            findViewById<ImageView>(R.id.ivFrozen)
                .setImageResource(R.drawable.oval_interface_lock)
        } else {
            findViewById<ImageView>(R.id.ivFrozen)
                .setImageResource(R.drawable.oval_interface_unlock)
        }
        val currUserId = UserUtils.getCurrentUserId().toString()
        // cardHolder and the current user id are compared as strings; a null cardHolder fails that
        // branch without being converted.
        if (UserUtils.getCurentTeamCreaterById() == currUserId || (cardHolder != null && currUserId == cardHolder.toString()) || UserUtils.isPersoin()
        ) {
            findViewById<LinearLayout>(R.id.llFreeze).visibility = View.VISIBLE
        }else {
            findViewById<LinearLayout>(R.id.llFreeze).visibility = View.GONE
        }
        // This runs after the permission check, so status "3" hides the freeze row even for users
        // allowed to see it.
        if (cardStatus=="3") {
            findViewById<LinearLayout>(R.id.llSetting).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llFreeze).visibility = View.GONE
        }

        findViewById<LinearLayout>(R.id.llLookNo).clickWithDebounce {
            unit(0)
            dismiss()
        }
        findViewById<LinearLayout>(R.id.llFreeze).clickWithDebounce {
            unit(1)
            dismiss()
        }
        findViewById<LinearLayout>(R.id.llSetting).clickWithDebounce {
            unit(2)
            dismiss()
        }
    }


    override fun setLayoutResId(): Int {
        return R.layout.dialog_card_setting
    }


}
