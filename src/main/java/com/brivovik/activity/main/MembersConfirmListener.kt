/*
 * Reacts to the member dialog's confirmation by appending two chat-style views to the activity's
 * content column. It first adds the chosen members to the activity's shared members list and shows
 * a summary with up to two avatars. After a one-second delay it adds a panel of approval-count
 * options, and which options are visible depends on how many members were picked. Each option gets
 * a debounced action that receives the activity and the same ObjectRef holding that panel, so
 * every action works on one inflated view. After each insertion the scroll view is sent to the
 * bottom through a posted callback.
 */
package com.brivovik.activity.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.brivovik.R
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.WalletMemberListDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.TeamStaffBean
import kotlin.jvm.internal.Ref

/**
 * Keeps the ObjectRef to the hint that opened the member dialog, so the hint can be switched off
 * once members are confirmed, along with the activity whose content column and members list are
 * changed.
 */
class MembersConfirmListener(private val commonHint: Ref.ObjectRef<View>, private val activity: CreateWalletConversationActivityBrivovik) :
    WalletMemberListDialog.OnConfirmListener {
    override fun onConfirm(members: ArrayList<TeamStaffBean>) {
        // Marks the hint TextView not clickable, so its debounced click handler stops receiving
        // taps after a confirmation.
        commonHint.element.findViewById<TextView>(R.id.hint).isClickable = false
        // Appends to the activity's list rather than replacing it, so the list keeps whatever it
        // already held before this confirmation.
        activity.members.addAll(members)
        // The content column is passed only for layout params, with attachToRoot false; the view
        // is added to the column further down, after its avatar row has been filled.
        val multi = LayoutInflater.from(activity).inflate(
            R.layout.layout_create_wallet_multi_selected_result,
            activity.findViewById<LinearLayout>(R.id.content),
            false
        )
        // The count label is built from the size of the confirmed list, not from the activity's
        // accumulated members list.
        multi.findViewById<TextView>(R.id.selctedCount).text =
            "已选择" + members.size + "人参与"
        val selectedMember = multi.findViewById<View>(R.id.selectedMember)
        val temp = ArrayList<TeamStaffBean>()
        // With more than two members only the first two are shown, followed by an "etc" item
        if (members.size > 2) {
            // subList(0, 2) keeps the first two members. For example, 5 members give two avatars
            // plus the "etc" item, while 2 members show both avatars.
            temp.addAll(members.subList(0, 2))
        } else {
            temp.addAll(members)
        }

        (0 until temp.size).forEach { i ->
            val memberItem = LayoutInflater.from(activity)
                .inflate(R.layout.layout_mener_show_item, selectedMember as ViewGroup?, false)
            memberItem.findViewById<TeamAvaterView>(R.id.userAvatr).setData(
                temp[i].profilePhoto,
                temp[i].userName
            )
            memberItem.findViewById<TextView>(R.id.userName).text = temp[i].userName
            (selectedMember as LinearLayout).addView(memberItem)
        }
        // The "etc" item goes after the two shown members, using the same more-than-two rule as
        // above.
        if (members.size > 2) {
            val itemFinal = LayoutInflater.from(activity)
                .inflate(
                    R.layout.layout_mener_show_item_etc,
                    selectedMember as ViewGroup?,
                    false
                )
            (selectedMember as LinearLayout).addView(itemFinal)
        }
        activity.findViewById<LinearLayout>(R.id.content).addView(multi)
        // The scroll is posted so it runs after the new view has been laid out; an immediate
        // fullScroll would still measure the old content height.
        activity.findViewById<NestedScrollView>(R.id.scrollView).apply {
            post {
                activity.findViewById<NestedScrollView>(R.id.scrollView).fullScroll(
                    ScrollView.FOCUS_DOWN
                )
            }
        }
        // The participation panel appears one second after the summary, in the same content column
        // just below it.
        multi.postDelayed({
            // The panel is held in an ObjectRef so each Choose...SignersAction shares a single
            // reference to it.
            val multiCount = Ref.ObjectRef<View>()
            multiCount.element = LayoutInflater.from(activity).inflate(
                R.layout.layout_create_wallet_multi_participate_count,
                activity.findViewById<LinearLayout>(R.id.content),
                false
            )
            multiCount.element.findViewById<TextView>(R.id.hint)
                .text = activity.getString(R.string.str_numbs_join_nums_sign, members.size.toString())
            val count2 = multiCount.element.findViewById<View>(R.id.count2)

            // Only approval thresholds the member count allows are offered
            multiCount.element.findViewById<TextView>(R.id.count2).visibility =
                if (members.size >= 2) View.VISIBLE else View.INVISIBLE
            // With 4 members, count2 to count4 are visible, while count5 to count7 and countSelf
            // are INVISIBLE and keep their space in the layout.
            multiCount.element.findViewById<TextView>(R.id.count3).visibility =
                if (members.size >= 3) View.VISIBLE else View.INVISIBLE
            multiCount.element.findViewById<TextView>(R.id.count4).visibility =
                if (members.size >= 4) View.VISIBLE else View.INVISIBLE
            multiCount.element.findViewById<TextView>(R.id.count5).visibility =
                if (members.size >= 5) View.VISIBLE else View.INVISIBLE
            multiCount.element.findViewById<TextView>(R.id.count6).visibility =
                if (members.size >= 6) View.VISIBLE else View.INVISIBLE
            multiCount.element.findViewById<TextView>(R.id.count7).visibility =
                if (members.size >= 7) View.VISIBLE else View.INVISIBLE
            multiCount.element.findViewById<TextView>(R.id.countSelf).visibility =
                if (members.size >= 8) View.VISIBLE else View.INVISIBLE
            // Views set to INVISIBLE do not receive touches, so only thresholds up to the member
            // count can actually be picked, even though every handler is attached.
            count2.clickWithDebounce(
                action = ChooseTwoSignersAction(
                    activity,
                    multiCount
                )
            )
            val count3 = multiCount.element.findViewById<View>(R.id.count3)
            count3.clickWithDebounce(
                action = ChooseThreeSignersAction(
                    activity,
                    multiCount
                )
            )
            val count4 = multiCount.element.findViewById<View>(R.id.count4)
            count4.clickWithDebounce(
                action = ChooseFourSignersAction(
                    activity,
                    multiCount
                )
            )
            val count5 = multiCount.element.findViewById<View>(R.id.count5)
            count5.clickWithDebounce(
                action = ChooseFiveSignersAction(
                    activity,
                    multiCount
                )
            )
            val count6 = multiCount.element.findViewById<View>(R.id.count6)
            count6.clickWithDebounce(
                action = ChooseSixSignersAction(
                    activity,
                    multiCount
                )
            )
            val count7 = multiCount.element.findViewById<View>(R.id.count7)
            count7.clickWithDebounce(
                action = ChooseSevenSignersAction(
                    activity,
                    multiCount
                )
            )
            // The panel is added only inside the delayed callback, so it always comes after the
            // summary.
            activity.findViewById<LinearLayout>(R.id.content).addView(multiCount.element)
            activity.findViewById<NestedScrollView>(R.id.scrollView).apply {
                post {
                    activity.findViewById<NestedScrollView>(R.id.scrollView).fullScroll(
                        ScrollView.FOCUS_DOWN
                    )
                }
            }
        }, 1000)
    }
}
