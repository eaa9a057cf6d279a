/*
 * Shows a member picker that fetches up to 200 team users when its view is initialized and adds
 * one checkbox row per user to memberList. The current user's row is pre-ticked and locked, and
 * the other rows add or remove their bean in selectedMember. selectedMember is shared by the row
 * listeners, setConfirtNum and the confirm button. The button label counts selectedMember plus one
 * for the current user. Confirm needs at least one other member ticked. It then dismisses the
 * dialog, appends a bean holding only the current user's id, and passes the list to
 * OnConfirmListener.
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
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.bean.TeamStaffBean
import com.my.data.http.JSONArrayCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.GetRequest
import org.json.JSONArray

/**
 * Passes five sixths of the screen height to BaseDialog. The context must be a
 * BrivovikBaseActivity, because the fetch callback casts it.
 */
class WalletMemberListDialog(context: Context, var listener: OnConfirmListener)
    : BaseDialog(context, CommonUtils.getScreenHeight() * 5 / 6) {

    override fun setLayoutResId(): Int {
        return R.layout.dialog_wallet_member_list
    }

    /**
     * Holds only members ticked through row listeners. The current user enters this list only at
     * confirm time, as a bare bean.
     */
    private val selectedMember: ArrayList<TeamStaffBean> = ArrayList()

    override fun initView(view: View) {
        // Starts with an empty list so the rows come only from the fetch below.
        findViewById<LinearLayout>(R.id.memberList).removeAllViews()

        findViewById<LinearLayout>(R.id.activity_finish).clickWithDebounce {
            dismiss()
        }

        // Asks for a page size of 200 and never requests another page, so only that one page of
        // users can be listed.
        val request: GetRequest = EasyHttp.get("/account/tuser/all")
            .params("pageSize", "200")
            .params("keyWord", "")
            .baseUrl(UserUtils.getCurrentUrl())
        request.execute(
            JSONArrayCallBack(
                object : JSONArrayCallBack.HttpInterface {
                    override fun onSuccess(data: JSONArray?) {
                        // The parsed list may be null, and updateView then adds no rows.
                        val result = GsonUtil.jsonToList(data.toString(), TeamStaffBean::class.java)
                        // The dialog must be built with a BrivovikBaseActivity context, or this cast
                        // throws. Rows are not built once that activity is finishing.
                        if ((context as BrivovikBaseActivity).isFinishing) return
                        updateView(result)
                    }

                    override fun onFail(resp: String?, msg: String, data: JSONArray?) {
                        ToastUtils.showToast(msg)
                    }
                })
        )

        findViewById<Button>(R.id.confirm).clickWithDebounce {
            // Ignores the tap until at least one member other than the current user is ticked.
            if (selectedMember.size == 0) return@clickWithDebounce
            if (listener != null) {
                dismiss()
                // This bean gets only userId set, and its other fields stay at their defaults
                // before it reaches the listener.
                val currentUserData = TeamStaffBean()
                currentUserData.userId = UserUtils.getCurrentUser().userId
                selectedMember.add(currentUserData)
                listener.onConfirm(selectedMember)
            }
        }
    }

    /**
     * Runs once per successful fetch and appends rows without clearing, so each user in the
     * response gets exactly one row.
     */
    private fun updateView(memberListData: List<TeamStaffBean>?) {
        memberListData?.let {

            for (i in it.indices) {
                val item = it[i]
                val itemView = LayoutInflater.from(context).inflate(
                    R.layout.dialog_wallet_member_operation_item,
                    findViewById<LinearLayout>(R.id.memberList), false
                )

                val select = itemView.findViewById<CheckBox>(R.id.select)
                val avater = itemView.findViewById<TeamAvaterView>(R.id.memeberAvatar)
                val name = itemView.findViewById<TextView>(R.id.memeberName)
                val email = itemView.findViewById<TextView>(R.id.memeberEmail)

                // 当前用户固定选中且不可点击，其他成员可勾选
                if (UserUtils.getCurrentUser().userId != item.userId) {
                    // 选择当前item
                    select.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked && !selectedMember.contains(item)) {
                            selectedMember.add(item)
                        } else if (!isChecked && selectedMember.contains(item)) {
                            selectedMember.remove(item)
                        }
                        setConfirtNum()
                    }
                } else {
                    // The current user's row gets no listener, so checking it here never touches
                    // selectedMember. The label's +1 accounts for it instead.
                    select.isChecked = true
                    select.isClickable = false
                }


                // Refreshes the label once per row so it shows the count even before any tap.
                // Right after loading, this is one.
                setConfirtNum()
                avater.setData(item.profilePhoto, item.userName)

                name.text = item.userName
                email.text = item.email

                findViewById<LinearLayout>(R.id.memberList).addView(itemView)
            }

        }
    }

    /**
     * Example: with two other members ticked, the label reads the str_selected text, a space and
     * 3.
     */
    private fun setConfirtNum() {
        val confirm = findViewById<Button>(R.id.confirm)
        confirm.text = context.getString(R.string.str_selected) +
                " " + (selectedMember.size + 1)
    }

    /**
     * Receives the ticked members with the current user's bean appended last.
     */
    interface OnConfirmListener {
        fun onConfirm(members: ArrayList<TeamStaffBean>)
    }
}
