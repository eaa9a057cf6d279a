/*
 * Lets the user pick one team member from memberList and hands the choice to unit when submit is
 * pressed. selectedMember is the state all of this shares. initView sets the submit look from it,
 * and updateView rebuilds every row and marks the one whose userId matches it. Tapping another row
 * replaces it and triggers a full rebuild. If memberList is null, initView returns before any row
 * is drawn or a submit handler is attached.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.TeamStaffBean
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.VibratorUtils

// 卡成员选择弹窗
class CardMemberSelectedDialog(
    context: Context,
    var selectedMember:TeamStaffBean? = null,
    val memberList: List<TeamStaffBean>?,
    val unit: (TeamStaffBean) -> Unit
) :
    BaseDialog(context) {

    override fun setLayoutResId(): Int {
        return R.layout.dialog_card_member_selected
    }

    override fun initView(view: View) {

        updateSubmitUI(selectedMember != null)
        if(memberList == null) return

        findViewById<LinearLayout>(R.id.llMemberList).removeAllViews()
        updateView(memberList!!)

        findViewById<Button>(R.id.btnSubmit).clickWithDebounce {
            // This null check is what stops a submit with no choice, separately from the clickable
            // flag set by updateSubmitUI.
            selectedMember?:return@clickWithDebounce
            VibratorUtils.vibrator(context)
            unit.invoke(selectedMember!!)
            dismiss()
        }
    }

    /**
     * Clears and re-inflates every row on each call, so a change of selection redraws the whole
     * list rather than toggling one icon. Each row's click closure keeps memberListData so it can
     * rebuild from the same list.
     */
    private fun updateView(memberListData: List<TeamStaffBean>?) {
        findViewById<LinearLayout>(R.id.llMemberList).removeAllViews()

        updateSubmitUI(this@CardMemberSelectedDialog.selectedMember != null)
        memberListData?.forEach {
            val member = it
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.item_dialog_selected_holder,
                findViewById<LinearLayout>(R.id.llMemberList),
                false
            )
            val llItem = itemView.findViewById<LinearLayout>(R.id.llItem)
            val ivSelected = itemView.findViewById<ImageView>(R.id.ivSelected)
            val team_avater_itemView = itemView.findViewById<TeamAvaterView>(R.id.team_avater_item)
            val tvNickNameView = itemView.findViewById<TextView>(R.id.tvNickName)
            val tvEmailView = itemView.findViewById<TextView>(R.id.tvEmail)
            team_avater_itemView.setData(member.profilePhoto, member.userName)

            tvNickNameView.text = StringUtils.removeEmpty(member.userName)
            tvEmailView.text = StringUtils.removeEmpty(member.displayEmail)

            // Rows match by userId, not by object identity, so a preselected member passed as a
            // separate instance still shows as selected. INVISIBLE keeps the icon's space so row
            // text does not shift.
            if (selectedMember != null && selectedMember!!.userId == member.userId) {
                ivSelected.visibility = View.VISIBLE
            } else {
                ivSelected.visibility = View.INVISIBLE
            }
            llItem.clickWithDebounce {
                // Tapping the row that is already selected returns early and skips a rebuild.
                if (selectedMember != null && selectedMember!!.userId == member.userId) {
                    return@clickWithDebounce
                }
                this@CardMemberSelectedDialog.selectedMember = member
                // The rebuild runs updateSubmitUI again, and since selectedMember is now set, the
                // submit button becomes clickable.
                updateView(memberListData)
            }

            findViewById<LinearLayout>(R.id.llMemberList).addView(itemView)

        }
    }

    /**
     * @param checkAllowClick isSelected or isUnSelected isIndeterminate
     */
    private fun updateSubmitUI(checkAllowClick:Boolean?){
        // true gives a clickable button with the shape_corner30_1f211f background. false or null
        // gives an unclickable one with shape_corner30_331f211f, and null also hides it with GONE.
        // Callers in this class pass only non-null values.
        if(checkAllowClick == true){
            findViewById<Button>(R.id.btnSubmit).setBackgroundResource(R.drawable.shape_corner30_1f211f)
            findViewById<Button>(R.id.btnSubmit).setClickable(true)
        } else {
            findViewById<Button>(R.id.btnSubmit).setClickable(false)
            findViewById<Button>(R.id.btnSubmit).setBackgroundResource(R.drawable.shape_corner30_331f211f)
        }

        if(checkAllowClick == null){
            findViewById<Button>(R.id.btnSubmit).visibility = View.GONE
        }
    }

}
