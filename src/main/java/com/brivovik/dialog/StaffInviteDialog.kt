/*
 * Shows a form for inviting people to a team by email, each with a role. On setup it fetches the
 * team roles, drops the SUPER_ADMIN entry and puts one invite row into staffList; the add button
 * appends more rows, each built by generateInviteView with a role label and an email field. On
 * send it checks every row's email format and rejects emails already held by a member in
 * teamStaffData, then posts email and roleId pairs, matching each row's role text against the role
 * descriptions. On success it posts a UdunEvent with code 1004 and closes the dialog;
 * loadingDialog is shown only while the invite request runs.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.customer.TeamRoleListPopup
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.Roles
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.LongObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.GetRequest
import com.zhouyou.http.request.PostRequest
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * 邀请成员弹窗
 */
class StaffInviteDialog(context: Context, var teamStaffData: ArrayList<TeamStaffBean>) : BaseDialog(context) {

    /**
     * Filled asynchronously by the role request, so it stays empty until that succeeds and send
     * refuses while it is empty.
     */
    var roles: ArrayList<Roles> = arrayListOf();

    override fun setLayoutResId(): Int {
        return R.layout.dialog_staff_invite
    }

    /**
     * Assigned first thing in initView, which must run before dismiss reads it.
     */
    lateinit var loadingDialog: LoadingDialog

    override fun initView(childLayout: View) {
        loadingDialog = LoadingDialog(context)
        EasyHttp.get(BaseHost.TEAM_ROLES)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {

                override fun onSuccess(data: JSONArray) {
                    roles.addAll(GsonUtil.jsonToList(data.toString(), Roles::class.java))
                    //去掉SUPER_ADMIN
                    if (roles.size > 1) {
                        for (role in roles) {
                            if ("SUPER_ADMIN" == role.roleName) {
                                roles.remove(role)
                                // The break ends the for-each right after the removal, so
                                // iteration never continues over the modified list; only the first
                                // SUPER_ADMIN entry is removed.
                                break
                            }
                        }
                        if (roles.size > 0) {
                            updateInviteList(roles)
                        }
                    }
                }

                // A failed role request leaves roles empty, so send later shows the str_name168
                // toast.
                override fun onFail(code: String?, msg: String?, data: JSONArray?) {

                }
            }))

        //发送
        findViewById<TextView>(R.id.send).clickWithDebounce {
            if (roles.size <= 0) {
                ToastUtils.showToast(context.getString(R.string.str_name168))
                return@clickWithDebounce
            }
            if (findViewById<LinearLayout>(R.id.staffList).childCount == 0) {
                return@clickWithDebounce
            }
            //邮箱重复校验
            val emailTemps = ArrayList<String>()
            for (i in 0 until findViewById<LinearLayout>(R.id.staffList).childCount) {
                // Each row is expected to have the role layout at child 0 and the email EditText
                // at child 1.
                val child = findViewById<LinearLayout>(R.id.staffList).getChildAt(i) as LinearLayout
                val email = (child.getChildAt(1) as EditText).text.toString()
                //邮箱校验
                if (!StringUtils.checkEmail(email)) {
                    ToastUtils.showToast(context.getString(R.string.str_check_email, email))
                    return@clickWithDebounce
                }
                // Emails are compared exactly against existing members only, not between rows of
                // this dialog.
                val count = teamStaffData.filter { s -> s.email == email }.count()
                if (count > 0) {
                    emailTemps.add(email)
                }
            }
            if (emailTemps.size > 0) {
                //已存在邮箱列表
                ToastUtils.showToast(emailTemps.joinToString(",") + context.getString(R.string.str_already_in_team))
                return@clickWithDebounce
            }

            val array = JSONArray()
            // Second pass builds the payload: blank emails are skipped, and a row whose role text
            // matches no role description is left out.
            for (i in 0 until findViewById<LinearLayout>(R.id.staffList).childCount) {
                val child = findViewById<LinearLayout>(R.id.staffList).getChildAt(i) as LinearLayout
                val email = (child.getChildAt(1) as EditText).text.toString()
                val roleTemp = (child.getChildAt(0) as LinearLayout)
                if (!TextUtils.isEmpty(email)) {
                    val data: JSONObject = JSONObject()
                    data.put("email", email)
                    val role = (roleTemp.getChildAt(0) as TextView).text
                    // Matching is by description, so if two roles share a description, the first
                    // one's id is sent.
                    val matchedRole = roles.firstOrNull { s -> s.description.equals(role) }
                    if (matchedRole != null) {
                        data.put("roleId", matchedRole.id)
                        // json数组添加的是java对象，而不是json字符串
                        array.put(data)
                    }
                }
            }
            // No valid rows means no request and no loading dialog.
            if (array.length() == 0) {
                return@clickWithDebounce
            }
            loadingDialog.show()
            val json: JSONObject = JSONObject()
            // The body has the shape {"list":[{"email":"...","roleId":...}]}.
            json.put("list", array)

            EasyHttp.post(BaseHost.TEAM_INVITE)
                .baseUrl(UserUtils.getCurrentUrl())
                .headers("Content-Type", "application/json")
                .upJson(json.toString())
                .execute(LongObjectCallBack(object : LongObjectCallBack.HttpInterface {
                    override fun onSuccess(walletId: kotlin.Long) {
                        ToastUtils.showToast(context.getString(R.string.str_invite_success2))
                        // 通知刷新团队成员
                        EventBus.getDefault().post(UdunEvent(1004, ""))
                        // The loading dialog is closed before the dialog itself; the overridden
                        // dismiss would also close it.
                        loadingDialog.dismiss()
                        dismiss()
                    }

                    // The dialog stays open on failure, so the rows can be edited and sent again.
                    override fun onFail(code: String?, msg: String?, data: kotlin.Long) {
                        loadingDialog.dismiss()
                        ToastUtils.showToast(msg)
                    }

                }))
        }

        //添加成员
        findViewById<TextView>(R.id.addInvite).clickWithDebounce {
            // A row added before the roles have loaded gets no default role text, so it is dropped
            // from the payload unless a role is picked later.
            findViewById<LinearLayout>(R.id.staffList).addView(generateInviteView(roles))
        }
    }

    private fun updateInviteList(roles: List<Roles>) {
        // Clearing first means any rows added before the roles arrived are replaced by a single
        // row.
        findViewById<LinearLayout>(R.id.staffList).removeAllViews()
        findViewById<LinearLayout>(R.id.staffList).addView(generateInviteView(roles))
    }

    private fun generateInviteView(roles: List<Roles>?): View? {
        // Inflated with attachToRoot false, so the caller adds the returned view to staffList
        // itself.
        val child = LayoutInflater.from(context).inflate(R.layout.layout_staff_invite_item, findViewById(R.id.staffList), false)
        val roleLayout: LinearLayout = child.findViewById(R.id.roleLayout)
        val email = child.findViewById<EditText>(R.id.email)
        val role = child.findViewById<TextView>(R.id.role)
        email.hint = context.getString(R.string.str_email)
        if (roles != null && roles.size > 0) {
            role.text = roles.get(0).description
        }

        //选择角色
        roleLayout.clickWithDebounce {
            if (roles != null && roles.size > 0) {
                val popup = TeamRoleListPopup(context, roles, role.text.toString(), object : TeamRoleListPopup.OnClickListener {
                    // The chosen description is written back to the label, and that text is what
                    // send later matches against the roles.
                    override fun onClick(roles: Roles?) {
                        if (roles != null)
                            role.setText(roles.description);
                    }

                })
                popup.showAsDropDown(roleLayout)
            }
        }

        return child
    }

    override fun dismiss() {
        super.dismiss()
        if (loadingDialog != null) loadingDialog.dismiss()
    }
}
