/*
 * Shows the team's roles fetched from the server and lets the user assign one of them to `staff`
 * by tapping it. `initView` clears the list, requests `TEAM_ROLES`, and inflates one row per
 * returned role. A row is checked when `staff` already holds a role with that id. Tapping a row
 * sends a PUT to `TUSER_PRIVS` with the role id, email and user id. On success it posts
 * `UdunEvent(1016, roleId)` on the default EventBus and closes the dialog, while failures only
 * show the server message and keep the dialog open.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.utils.CommonUtils
import com.my.data.BaseHost
import com.my.data.bean.Roles
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONArrayCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class TeamRolesDialog(
    context: Context,
    var staff: TeamStaffBean,
) : BaseDialog(context) {


    override fun initView(view: View) {
        // Clearing first keeps rows from piling up if `initView` runs again; on a failed fetch the
        // list simply stays empty.
        findViewById<LinearLayout>(R.id.roleList).removeAllViews()
        EasyHttp.get(BaseHost.TEAM_ROLES)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    val roleList = GsonUtil.jsonToList(data.toString(), Roles::class.java)
                    // The super admin role is not offered for selection
                    if (roleList.size > 1) {
                        // The size check keeps a lone role even if it is SUPER_ADMIN. For example,
                        // [SUPER_ADMIN] stays as is, while [SUPER_ADMIN, another] becomes
                        // [another]. Only the first SUPER_ADMIN match is removed.
                        val find = roleList.find { "SUPER_ADMIN" == it.roleName }
                        if (find != null) {
                            roleList.remove(find)
                        }
                    }
                    for (role in roleList) {
                        // Inflating against `roleList` with attachToRoot false gives the row
                        // LinearLayout layout params without attaching it. The cast below relies
                        // on this, and the row is added later with `addView`.
                        val relativeLayout = LayoutInflater.from(context).inflate(
                            R.layout.layout_team_authority_item,
                            findViewById(R.id.roleList),
                            false
                        ) as RelativeLayout
                        val authorityObtained = relativeLayout.findViewById<ImageView>(R.id.authorityObtained)
                        val layoutParams = relativeLayout.layoutParams as LinearLayout.LayoutParams
                        // The fixed row height of 60 dp is converted to pixels for the current
                        // screen density.
                        layoutParams.height = CommonUtils.dip2px(context, 60f)
                        relativeLayout.layoutParams = layoutParams
                        // The role's label is expected in the row's first child, which must be a
                        // TextView.
                        val textView = relativeLayout.getChildAt(0) as TextView
                        textView.text = role.description
                        // INVISIBLE rather than GONE keeps the check icon's space, so rows line up
                        // whether or not the role is held.
                        authorityObtained.visibility =
                            if (staff.roles.filter { it.id == role.id }
                                    .count() > 0) View.VISIBLE else View.INVISIBLE
                        // Each tap sends its own request, with the role captured from this loop
                        // iteration.
                        relativeLayout.setOnClickListener {
                            val paramsObj = JSONObject()
                            paramsObj.put("roleId", role.id)
                            paramsObj.put("email", staff.email)
                            paramsObj.put("userId", staff.userId)
                            EasyHttp.put(BaseHost.TUSER_PRIVS)
                                .baseUrl(UserUtils.getCurrentUrl())
                                .headers("Content-Type", "application/json")
                                .upJson(paramsObj.toString())
                                .execute(JSONArrayCallBack(object :
                                    JSONArrayCallBack.HttpInterface {
                                    override fun onSuccess(data: JSONArray) {
                                        ToastUtils.showToast(context.getString(R.string.str_change_success))
                                        // Subscribers on the default EventBus receive code 1016
                                        // with the chosen role id as a string, before the dialog
                                        // closes.
                                        EventBus.getDefault()
                                            .post(UdunEvent(1016, role.id.toString()))
                                        dismiss()
                                    }

                                    // On failure the dialog stays open, so the user can pick
                                    // another role or retry.
                                    override fun onFail(
                                        code: String?,
                                        msg: String?,
                                        data: JSONArray
                                    ) {
                                        ToastUtils.showToast(msg)

                                    }
                                }))
                        }

                        findViewById<LinearLayout>(R.id.roleList).addView(relativeLayout)
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray) {
                    ToastUtils.showToast(msg)
                }
            }))
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_team_roles
    }


}
