/*
 * A full-height dialog that lists the current team's roles and lets users with role privileges
 * delete a role from a long-press popup. getData loads TEAM_ROLES into roleListData, which the
 * adapter shares. It runs on open, after each successful delete and on every UdunEvent with code
 * 1016. The dialog subscribes to EventBus in initView and unsubscribes in dismiss, so the 1016
 * events fire only while it is open. A delete the server refuses with code A0304 is retried
 * through IdentifyVerifyManager, with the verification codes sent as headers.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.brivovik.R
import com.brivovik.adapter.TeamRoleAdapter
import com.brivovik.base.BaseDialog
import com.brivovik.customer.CommonActionPopup
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.BaseHost
import com.my.data.bean.Roles
import com.my.data.bean.UdunEvent
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * The dialog is sized to the full screen height.
 */
class TeamRoleListDialog(context: Context?) : BaseDialog(context, CommonUtils.getScreenHeight()) {
    private val roleListData = arrayListOf<Roles>()
    private lateinit var adapter: TeamRoleAdapter
    override fun initView(view: View) {
        // Registration here is paired with unregister in dismiss; the subscriber method below
        // receives events only between these two calls.
        EventBus.getDefault().register(this)
        findViewById<TextView>(R.id.teamName).text = UserUtils.getCurrentTeam().teamName
        findViewById<RecyclerView>(R.id.roleList).layoutManager = LinearLayoutManager(context)
        adapter = TeamRoleAdapter(roleListData);
        // The popup only opens for users holding team:role:update or team:role:del. Each path
        // returns true, so the long click is always consumed, even when no popup opens.
        adapter.setOnItemChildLongClickListener(OnItemChildLongClickListener { baseQuickAdapter, view, i ->
            if (AuthorityConstant.containsTeamPrivs("team:role:update") || AuthorityConstant.containsTeamPrivs("team:role:del")) {
                val roles: Roles = roleListData.get(i)
                // A role named SUPER_ADMIN is compared by name and never gets the popup.
                if ("SUPER_ADMIN" == roles.roleName) {
                    return@OnItemChildLongClickListener true
                }
                val roleId: String? = UserUtils.getCurrentTeam().roleId
                Log.d("TeamRoleListDialog", "initView: " + roleId)
                // The user's own current role is also excluded. Both ids are compared as strings,
                // so the role with id 12 is skipped when the current team's roleId is "12".
                if (!TextUtils.isEmpty(roleId) && roleId == roles.id.toString()) {
                    return@OnItemChildLongClickListener true
                }
                // Each action is offered according to its own privilege check. The popup is
                // anchored below the R.id.more view of the pressed row.
                CommonActionPopup(
                    context,
                    AuthorityConstant.containsTeamPrivs("team:role:update"),
                    AuthorityConstant.containsTeamPrivs("team:role:del"),
                    object : CommonActionPopup.OnActionListener {
                        override fun onEdit() {

                        }

                        override fun onDelete() {
                            // The role to delete is passed as the roleId query parameter on a
                            // DELETE to ADD_ROLE.
                            EasyHttp.delete(BaseHost.ADD_ROLE + "?roleId=" + roles.id).baseUrl(UserUtils.getCurrentUrl()).execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(data: JSONObject) {
                                    ToastUtils.showToast(context.getString(R.string.str_delete_success))
                                    EventBus.getDefault().post(UdunEvent(1016, ""))
                                    getData()
                                }

                                override fun onFail(code: String?, msg: String?, data: JSONObject) {
                                    // Code A0304 means the server sent back verification details:
                                    // authId, uri, oper and types. These are handed to
                                    // IdentifyVerifyManager instead of being shown as an error.
                                    if ("A0304" == code) {
                                        val authId = data.optString("authId")
                                        val url = data.optString("uri")
                                        val oper = data.optString("oper")
                                        val types = data.optJSONArray("types")
                                        // The callback delivers the entered email and google codes
                                        // plus verifyType; the request is then rebuilt from
                                        // scratch with the same URL.
                                        IdentifyVerifyManager.getInstance().verify(context, authId, url, oper, types) { email, google, verifyType ->
                                            val request = EasyHttp.delete(BaseHost.ADD_ROLE + "?roleId=" + roles.id).baseUrl(UserUtils.getCurrentUrl())
                                            when (verifyType) {
                                                1 -> { //仅邮箱
                                                    request.headers("email", email)
                                                }
                                                2 -> { //仅谷歌
                                                    request.headers("google", google)
                                                }
                                                else -> { //邮箱 谷歌 不区分顺序
                                                    request.headers("email", email)
                                                    request.headers("google", google)
                                                }
                                            }
                                            // On success, onCodeCorrect is reported before the
                                            // usual toast, the 1016 event and the reload.
                                            request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                                override fun onSuccess(data: JSONObject) {
                                                    IdentifyVerifyManager.getInstance().onCodeCorrect()
                                                    ToastUtils.showToast(context.getString(R.string.str_delete_success))
                                                    EventBus.getDefault().post(UdunEvent(1016, ""))
                                                    getData()
                                                }

                                                // The failure code goes back to
                                                // IdentifyVerifyManager through onCodeError, and the
                                                // server message is shown.
                                                override fun onFail(code: String, msg: String, data: JSONObject) {
                                                    IdentifyVerifyManager.getInstance().onCodeError(code)
                                                    ToastUtils.showToast(msg)
                                                }
                                            }))
                                        }
                                    } else {
                                        ToastUtils.showToast(msg)
                                    }
                                }
                            }))
                        }
                    }).showDown(
                    baseQuickAdapter.getViewByPosition(
                        i,     //当前的position
                        R.id.more
                    )
                )
            }
            true
        })
        findViewById<RecyclerView>(R.id.roleList).adapter = adapter
        findViewById<LinearLayout>(R.id.addRole).clickWithDebounce {
            if (!AuthorityConstant.containsTeamPrivs("team:role:add")) {
                ToastUtils.showToast(context.getString(R.string.str_no_authority))
            }
        }
        getData()
    }

    /**
     * This is public and also runs from the 1016 subscriber, so it may be called several times
     * while the dialog is open.
     */
    fun getData() {
        EasyHttp.get(BaseHost.TEAM_ROLES).baseUrl(UserUtils.getCurrentUrl()).execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
            override fun onSuccess(data: JSONArray) {
                // Clearing before addAll makes each response replace the list rather than extend
                // it, which keeps repeated reloads free of duplicates.
                roleListData.clear()
                roleListData.addAll(
                    GsonUtil.jsonToList(data.toString(), Roles::class.java)!!
                )
                adapter.notifyDataSetChanged()
            }

            override fun onFail(code: String?, msg: String?, data: JSONArray) {
                ToastUtils.showToast(msg)
            }
        }))
    }


    override fun setLayoutResId(): Int {
        return R.layout.dialog_team_role_list
    }

    /**
     * Runs on the main thread, so getData and the adapter refresh it triggers happen there
     * whichever thread posted the event. Only code 1016 is handled; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKickoutEvent(udunEvent: UdunEvent) {
        when(udunEvent.eventCode){
            1016->{
                getData()
            }
        }
    }

    /**
     * Unregistering after super.dismiss stops the 1016 reloads once the dialog is closed.
     */
    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }
}
