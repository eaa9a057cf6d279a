/*
 * Lets the user add users to a wallet (type -1) or remove members from it (type -2), with walletId
 * naming the wallet. getData loads the candidate users for that type into teamStaffData, and
 * updateStaffView rebuilds one checkbox row per entry. selectedUser holds the ticked user ids. The
 * row listeners, the select-all checkbox and the action button all read or change it. On success,
 * the action sends UdunEvent 1008 through EventBus, unticks select-all and calls getData again.
 * Rows then start from the select-all state.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.GetRequest
import com.zhouyou.http.request.PostRequest
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Only -1 and -2 trigger requests. For any other type, the label reads remove, the button sends
 * nothing and getData loads nothing.
 */
class WalletMemberOperationDialog(context: Context, var walletId: Long, var type: Int)
    : BaseDialog(context, CommonUtils.getScreenHeight()) {

    override fun setLayoutResId(): Int {
        return R.layout.dialog_wallet_member_operation
    }

    /**
     * Users shown as rows, replaced completely on each successful load.
     */
    private val teamStaffData: ArrayList<TeamStaffBean> = ArrayList()

    /**
     * Ticked user ids without duplicates. Every add checks contains first.
     */
    private val selectedUser: ArrayList<Long> = ArrayList()

    override fun initView(view: View) {
        val walletMemperOperation = findViewById<TextView>(R.id.wallet_member_operation)
        walletMemperOperation.text = if (type == -1) context.getString(R.string.str_add) else context.getString(R.string.str_remove)
        val selectAll = findViewById<CheckBox>(R.id.selectAll)

        // The label text follows every change, including programmatic ones from row listeners and
        // request callbacks.
        selectAll.setOnCheckedChangeListener { button, isChecked ->
            findViewById<TextView>(R.id.selecText).text = context.getString(if (isChecked) R.string.str_selected_all_not else R.string.str_selected_all)

            // 仅响应用户点击，忽略代码设置的选中状态
            if (!button.isPressed) return@setOnCheckedChangeListener
            // Ticking select-all adds every loaded id. Unticking clears the whole selection.
            // Either way, the rows are rebuilt so each checkbox copies the new select-all state.
            if (isChecked) {
                for (item in teamStaffData) {
                    if (!selectedUser.contains(item.userId)) selectedUser.add(item.userId)
                }
            } else {
                selectedUser.clear()
            }
            updateStaffView()
        }

        val walletMemberOperation = findViewById<TextView>(R.id.wallet_member_operation)
        walletMemberOperation.clickWithDebounce {
            // Sends no request while nothing is ticked.
            if (selectedUser.size == 0) return@clickWithDebounce
            if (type == -1) {
                // The body is a JSON object with walletId and a userIds array holding every ticked
                // id, sent in a single POST.
                val requestData = JSONObject()
                requestData.put("walletId", walletId)

                val userArray = JSONArray()

                for (item in selectedUser) {
                    userArray.put(item)
                }

                requestData.put("userIds", userArray)

                val request: PostRequest = EasyHttp.post(BaseHost.WALLET_ADD_USER)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .headers("Content-Type", "application/json")
                    .upJson(requestData.toString())
                request.execute(
                    JSONArrayCallBack(
                        object : JSONArrayCallBack.HttpInterface {
                            override fun onSuccess(data: JSONArray?) {
                                // Clears the selection before unticking select-all and reloading.
                                // That way the rebuilt rows start unticked and match the empty
                                // selection.
                                selectedUser.clear()
                                ToastUtils.showToast(context.getString(R.string.str_invite_success))
                                EventBus.getDefault().post(UdunEvent(1008, ""))
                                selectAll.isChecked = false

                                getData()
                            }

                            override fun onFail(resp: String?, errMsg: String, data: JSONArray?) {
                                ToastUtils.showToast(errMsg)
                            }
                        })
                )
            } else if (type == -2) {
                // Loops over a copy because each success callback removes its id from
                // selectedUser. One DELETE is sent per user.
                for (userId in selectedUser.clone() as ArrayList<Long>) {
                    EasyHttp.delete(BaseHost.WALLET_ADD_USER).baseUrl(UserUtils.getCurrentUrl())
                            .params("userId",userId.toString())
                            .params("walletId",walletId.toString())
                            .execute(JSONObjectCallBack(object :JSONObjectCallBack.HttpInterface{
                                override fun onSuccess(data: JSONObject?) {
                                    // The reset and reload run only when the last outstanding id
                                    // succeeds. Example: if three ids are sent and one fails, its
                                    // id stays, the size stays at 1, and the list is not reloaded.
                                    selectedUser.remove(userId)
                                    if (selectedUser.size == 0) {
                                        selectAll.isChecked = false
                                        getData()
                                        EventBus.getDefault().post(UdunEvent(1008, ""))
                                    }
                                }

                                override fun onFail(resp: String?, errMsg: String, data: JSONObject?) {
                                    ToastUtils.showToast(errMsg)
                                }
                            }))
                }
            }
        }

        getData()
    }

    /**
     * Picks the list by type. For -1 it loads users not yet in the wallet. For -2 it loads the
     * wallet's current members.
     */
    fun getData() {
        if (type == -1) {
            val request: GetRequest = EasyHttp.get(BaseHost.WALLET_USER_UNJOIN_LIST)
                .params("walletId", walletId.toString())
                .baseUrl(UserUtils.getCurrentUrl())

            request.execute(
                JSONArrayCallBack(
                    object : JSONArrayCallBack.HttpInterface {
                        override fun onSuccess(data: JSONArray?) {
                            // The response replaces teamStaffData entirely, but selectedUser is
                            // left as it was.
                            val result = GsonUtil.jsonToList(data.toString(), TeamStaffBean::class.java)

                            teamStaffData.clear()
                            teamStaffData.addAll(result)
                            updateStaffView()
                        }

                        override fun onFail(resp: String?, msg: String, data: JSONArray?) {
                            ToastUtils.showToast(msg)
                        }
                    })
            )

        } else if (type == -2) {
            val request: GetRequest = EasyHttp.get(BaseHost.WALLET_USER_LIST)
                .params("walletId", walletId.toString())
                .baseUrl(UserUtils.getCurrentUrl())

            request.execute(
                JSONArrayCallBack(
                    object : JSONArrayCallBack.HttpInterface {
                        override fun onSuccess(data: JSONArray?) {
                            val result = GsonUtil.jsonToList(data.toString(), TeamStaffBean::class.java)

                            // find returns only the first match, so this removes at most one entry
                            // for the current user. The next call likewise removes at most one
                            // member holding the SUPER_ADMIN role. If there is no match, remove
                            // gets null and the list stays unchanged.
                            result.remove(result.find { it.userId == UserUtils.getCurrentUser().userId })
                            result.remove(result.find {
                                it.roles?.find { "SUPER_ADMIN" == it.roleName } != null
                            })


                            teamStaffData.clear()
                            teamStaffData.addAll(result)
                            updateStaffView()

                        }

                        override fun onFail(resp: String?, errMsg: String, data: JSONArray?) {
                            ToastUtils.showToast(errMsg)
                        }
                    })
            )
        }

    }

    /**
     * Rebuilds every row from teamStaffData, so callers only need to change that list or the
     * select-all state first.
     */
    private fun updateStaffView() {
        findViewById<LinearLayout>(R.id.memberList).removeAllViews()

        for (item in teamStaffData) {
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.dialog_wallet_member_operation_item,
                findViewById<LinearLayout>(R.id.memberList), false
            )
            val select = itemView.findViewById<CheckBox>(R.id.select)

            val avatar = itemView.findViewById<TeamAvaterView>(R.id.memeberAvatar)

            val name = itemView.findViewById<TextView>(R.id.memeberName)

            val email = itemView.findViewById<TextView>(R.id.memeberEmail)

            // The row's initial tick copies select-all, not selectedUser. It is set before the
            // listener is attached, so it never changes the selection.
            select.isChecked = findViewById<CheckBox>(R.id.selectAll).isChecked
            select.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    if (!selectedUser.contains(item.userId)) selectedUser.add(item.userId)
                } else {
                    if (selectedUser.contains(item.userId)) selectedUser.remove(item.userId)
                }
                // Ticks select-all only when every loaded user is selected. The select-all
                // listener sees this programmatic change, updates its text, and then stops at its
                // isPressed guard without rebuilding rows.
                findViewById<CheckBox>(R.id.selectAll).isChecked = selectedUser.size == teamStaffData.size
            }

            // Tapping anywhere on the row flips the checkbox, which runs the listener above.
            itemView.clickWithDebounce {
                select.isChecked = !select.isChecked
            }

            // Rows here show tuserName for both the avatar and the name.
            avatar.setData(item.profilePhoto, item.tuserName)

            name.text = item.tuserName

            email.text = item.email

            findViewById<LinearLayout>(R.id.memberList).addView(itemView)
        }

    }

}
