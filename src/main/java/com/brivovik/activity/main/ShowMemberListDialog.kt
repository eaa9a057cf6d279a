/*
 * When invoked, shows a WalletMemberListDialog and, once the user confirms, records the picked
 * members on the activity and appends two views to the activity's content LinearLayout: a summary
 * of the selection, then, one second later, a row of signer-count buttons. It shares state with
 * the activity through activity.members, the content and scrollView views, and signN. It shares
 * state with its caller through commonHint, whose view must be set before confirmation. After each
 * append, a posted call scrolls the page to the bottom so the newest view is shown.
 */
package com.brivovik.activity.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.brivovik.R
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.WalletMemberListDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.TeamStaffBean
import kotlin.jvm.internal.Ref

/**
 * Opens the member picker and appends the selected members and the signer count choice to the conversation.
 */
internal class ShowMemberListDialog(
    private val activity: CreateWalletConversationActivityBrivovik,
    private val commonHint: Ref.ObjectRef<View>
) : () -> Unit {
    override fun invoke() {
        WalletMemberListDialog(activity, object: WalletMemberListDialog.OnConfirmListener {
            override fun onConfirm(members: ArrayList<TeamStaffBean>) {
                // commonHint.element must be non-null by the time the user confirms, or the !!
                // throws a NullPointerException; the title's clicks are switched off here.
                commonHint.element!!.findViewById<TextView>(R.id.title)
                    .isClickable = false
                // Appends rather than replaces, so activity.members grows with each confirmation
                // that reaches this line.
                activity.members.addAll(members)
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_create_wallet_multi_selected_result, activity.findViewById(R.id.content), false)
                view.findViewById<TextView>(R.id.selctedCount).text = activity.getString(R.string.str_selecte_people,members.size)

                val selectedMember = view.findViewById<View>(R.id.selectedMember)
                val arrayList = ArrayList<TeamStaffBean>()
                // Only the first two members are previewed; for example, 5 picked gives two avatar
                // items here plus the single "etc" item added below, while 2 picked gives two
                // items and no "etc".
                if(members.size > 2){
                    arrayList.addAll(members.subList(0,2))
                }else{
                    arrayList.addAll(members)
                }
                for(i in arrayList.indices){
                    val member = LayoutInflater.from(activity)
                        .inflate(R.layout.layout_mener_show_item, selectedMember as ViewGroup, false)
                    member.findViewById<TeamAvaterView>(R.id.userAvatr).setData(arrayList[i].profilePhoto,arrayList[i].userName)
                    member.findViewById<TextView>(R.id.userName).text = arrayList[i].userName
                    (selectedMember as LinearLayout).addView(member)
                }
                if(members.size > 2){
                    val memberA = LayoutInflater.from(activity)
                        .inflate(R.layout.layout_mener_show_item_etc, selectedMember as ViewGroup, false)
                    (selectedMember as LinearLayout).addView(memberA)
                }

                activity.findViewById<LinearLayout>(R.id.content).addView(view)
                // post defers the scroll until the new child has been laid out, so fullScroll
                // reaches the real bottom rather than the old one.
                activity.findViewById<NestedScrollView>(R.id.scrollView).post {
                    activity.findViewById<NestedScrollView>(R.id.scrollView).fullScroll(NestedScrollView.FOCUS_DOWN)
                }

                // The signer-count prompt is queued on the summary view's handler and runs 1000 ms
                // after the summary is added.
                view.postDelayed({
                    val participateCount = LayoutInflater.from(activity)
                        .inflate(R.layout.layout_create_wallet_multi_participate_count, activity.findViewById(R.id.content), false)
                    // The member count is passed as a string into the format resource.
                    participateCount.findViewById<TextView>(R.id.title).text = activity.getString(R.string.str_numbs_join_nums_sign,members.size.toString())
                    // A button for n signers shows only when at least n members were picked; for
                    // example, 4 members shows count2 to count4 and hides count5 to count7.
                    // INVISIBLE keeps the hidden buttons' space in the row.
                    participateCount.findViewById<TextView>(R.id.count2).visibility = if(members.size >= 2)View.VISIBLE else View.INVISIBLE
                    participateCount.findViewById<TextView>(R.id.count3).visibility = if(members.size >= 3)View.VISIBLE else View.INVISIBLE
                    participateCount.findViewById<TextView>(R.id.count4).visibility = if(members.size >= 4)View.VISIBLE else View.INVISIBLE
                    participateCount.findViewById<TextView>(R.id.count5).visibility = if(members.size >= 5)View.VISIBLE else View.INVISIBLE
                    participateCount.findViewById<TextView>(R.id.count6).visibility = if(members.size >= 6)View.VISIBLE else View.INVISIBLE
                    participateCount.findViewById<TextView>(R.id.count7).visibility = if(members.size >= 7)View.VISIBLE else View.INVISIBLE
                    // countSelf uses a threshold of 8 and gets no click handler in this method.
                    participateCount.findViewById<TextView>(R.id.countSelf).visibility = if(members.size >= 8)View.VISIBLE else View.INVISIBLE
                    // Each tap passes this count view and its fixed threshold, 2 to 7, to
                    // activity.signN.
                    participateCount.findViewById<View>(R.id.count2).clickWithDebounce {
                        activity.signN(participateCount,2)
                    }
                    participateCount.findViewById<View>(R.id.count3).clickWithDebounce {
                        activity.signN(participateCount,3)
                    }
                    participateCount.findViewById<View>(R.id.count4).clickWithDebounce {
                        activity.signN(participateCount,4)
                    }
                    participateCount.findViewById<View>(R.id.count5).clickWithDebounce {
                        activity.signN(participateCount,5)
                    }
                    participateCount.findViewById<View>(R.id.count6).clickWithDebounce {
                        activity.signN(participateCount,6)
                    }
                    participateCount.findViewById<View>(R.id.count7).clickWithDebounce {
                        activity.signN(participateCount,7)
                    }

                    // Attached after the summary, so the count row sits below it, and the same
                    // posted scroll brings it into view.
                    activity.findViewById<LinearLayout>(R.id.content).addView(participateCount)
                    activity.findViewById<NestedScrollView>(R.id.scrollView).post {
                        activity.findViewById<NestedScrollView>(R.id.scrollView).fullScroll(NestedScrollView.FOCUS_DOWN)
                    }
                },1000)

            }
        }).show()
    }
}
