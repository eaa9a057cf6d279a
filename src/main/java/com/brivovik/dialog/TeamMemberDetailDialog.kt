/*
 * Shows one team member's email, name and avatar, a spinner of assignable roles, and a grouped
 * list of the permissions tied to a role. When the member has at least one role, initView sends
 * two independent requests: one loads the role list for the spinner and the other, getRoleData,
 * loads the permissions of the member's first role, which updateAuthority turns into nested rows.
 * The dialog registers with EventBus in initView and unregisters in dismiss. Event 1016 reloads
 * the permissions and the staff bean, and event 1004 closes the dialog.
 */
package com.brivovik.dialog

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.customer.StaffActionPopup
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.CurrentTeamBean
import com.my.data.bean.PrivBean
import com.my.data.bean.Roles
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.UdunEvent
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.LanguageUtil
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
 * staff is a var because handling event 1016 can replace it with a fresh bean whose userId
 * matches.
 */
class TeamMemberDetailDialog(context: Context, var staff: TeamStaffBean) :
    BaseDialog(context) {
    private lateinit var languageUtil: LanguageUtil

    override fun setLayoutResId() = R.layout.dialog_team_memeber_detail

    var rolesData = arrayListOf<Roles>()
    /**
     * Holds the position in rolesData of the member's first role, or -1 while no role has matched.
     */
    private var currentRoleIndex = -1

    override fun initView(view: View) {
        languageUtil = LanguageUtil()
        EventBus.getDefault().register(this);
        findViewById<TextView>(R.id.staffEmail).text = staff.displayEmail
        findViewById<TextView>(R.id.staffName).text = staff.tuserName
        findViewById<TeamAvaterView>(R.id.staffNameShort).setData(staff.profilePhoto, staff.tuserName)
        staff.roles?.let {
            if (it.size > 0) {
                // The role label stays visible and the change icon is hidden when the first role
                // is SUPER_ADMIN or the member is the logged-in user. This means the staff action
                // popup cannot be opened for either case. Otherwise the label is hidden and the
                // icon stays visible.
                if ( it[0].roleName == "SUPER_ADMIN" || staff.userId == UserUtils.getCurrentUser().userId) {
                    findViewById<TextView>(R.id.superAdmin).text = it[0].description
                    findViewById<ImageView>(R.id.change).visibility = View.INVISIBLE
                } else{
                    findViewById<TextView>(R.id.superAdmin).visibility = View.GONE
                }
                EasyHttp.get(BaseHost.TEAM_ROLES)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                        override fun onSuccess(data: JSONArray) {
                            val roles = GsonUtil.jsonToList(data.toString(), Roles::class.java)
                            // SUPER_ADMIN is removed from the choices only when more than one role
                            // comes back. For example, [SUPER_ADMIN, ADMIN, MEMBER] becomes
                            // [ADMIN, MEMBER], but a single [SUPER_ADMIN] is kept.
                            if (roles.size > 1){
                                roles.firstOrNull { role ->
                                    "SUPER_ADMIN" == role.roleName
                                }?.let { role ->
                                    roles.remove(role)
                                }
                            }
                            rolesData.addAll(roles)
                            var selSpinnerItem = -1
                            // The loop does not break, so if two roles share a roleName, the last
                            // one wins.
                            for (index in 0 until rolesData.size){
                                val role = rolesData[index]
                                if (role.roleName == staff.roles[0].roleName){
                                    currentRoleIndex = index
                                    selSpinnerItem = index
                                }
                            }
                            // An adapter is attached only when the member's role is still in the
                            // list. For a SUPER_ADMIN member, whose role was filtered out above,
                            // selSpinnerItem stays -1 and no adapter is set.
                            if (selSpinnerItem >= 0) findViewById<Spinner>(R.id.staffIdentity).adapter = ArrayAdapter(context, R.layout.spinner_coin_item, rolesData.map { role -> role.description })
                            findViewById<Spinner>(R.id.staffIdentity).setSelection(selSpinnerItem)
                        }

                        override fun onFail(code: String?, msg: String?, data: JSONArray) {
                        }

                    }))
                // This request runs in parallel with the role list request, not after it, so the
                // two callbacks may arrive in either order.
                getRoleData(it[0].id.toString())
            }

        }
        findViewById<ImageView>(R.id.change).clickWithDebounce {
            StaffActionPopup(context, staff).showAsDropDown(findViewById(R.id.change))
        }

    }

    private fun getRoleData(roleId: String) {
        EasyHttp.get(BaseHost.TEAM_ROLE)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("roleId", roleId)
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    // Builds a two-level tree from a flat list. Entries with parentId 0 become
                    // groups ordered by sort, and each child is attached to the group whose id
                    // equals its parentId. For example, groups {id 5, sort 2} and {id 3, sort 1}
                    // display as 3 then 5, and a child with parentId 5 appears under group 5.
                    // Entries whose parentId matches no group are not shown.
                    val all = GsonUtil.jsonToList(data.toString(), CurrentTeamBean.PrivPerms::class.java)
                    val topList = all.filter {
                        it.parentId == 0
                    }.sortedBy {
                        it.sort
                    }
                    val parseArray = arrayListOf<PrivBean>()
                    topList.forEach {
                        Log.d("PRIVS_LIST", "sort: $it")
                        // Children are ordered by their own sort value within each group.
                        val subList = all.filter { subItem ->
                            it.id == subItem.parentId
                        }.sortedBy {
                            it.sort
                        }
                        Log.d("PRIVS_LIST", "onSuccess: $subList")
                        PrivBean().apply {
                            privName = it.privName
                            privList = subList
                        }.let{bean ->
                            parseArray.add(bean)
                        }
                    }

                    updateAuthority(parseArray)
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray) {
                    ToastUtils.showToast(msg)
                }

            }))


    }

    /**
     * All existing rows are removed first, so a reload triggered by event 1016 replaces the list
     * instead of appending to it. A null list leaves it empty.
     */
    private fun updateAuthority(parseArray: List<PrivBean>?) {
        findViewById<LinearLayout>(R.id.authorityList).removeAllViews()
        parseArray?.run {
            for (i in 0 until size) {
                val bean = get(i)
                // The parent is passed only so the inflated row gets matching layout params.
                // Because attachToRoot is false, the row is added explicitly further down.
                val view =
                    LayoutInflater.from(context)
                        .inflate(
                            R.layout.layout_team_authority_title,
                            findViewById<LinearLayout>(R.id.authorityList),
                            false
                        )
                (view as LinearLayout).apply {
                    (getChildAt(0) as TextView).text =
                        languageUtil.getTranslateText(bean.privName)
                }.also {
                    // Each group row clears its own child container before adding one item row per
                    // permission, in the order set by getRoleData.
                    val privs = bean.privList
                    val layout = it.findViewById<LinearLayout>(R.id.privListLayout)
                    layout.removeAllViews()
                    privs.run {
                        for (i in 0 until privs.size) {
                            val privName = privs[i]
                            val view =
                                LayoutInflater.from(context)
                                    .inflate(
                                        R.layout.layout_team_authority_item,
                                        findViewById(R.id.authorityList),
                                        false
                                    )
                            (view as RelativeLayout).apply {
                                (getChildAt(0) as TextView).text =
                                    languageUtil.getTranslateText(privName.privName)
                                    // The obtained icon is made visible on every item row,
                                    // whatever permission it shows.
                                    view.findViewById<ImageView>(R.id.authorityObtained).visibility = View.VISIBLE
                                layout.addView(this)
                            }
                        }
                    }
                }.let {
                    // The group row is added to the list only after all of its item rows are
                    // filled in.
                    findViewById<LinearLayout>(R.id.authorityList).addView(it)
                }
            }

        }
    }

    override fun dismiss() {
        super.dismiss()
        // This pairs with the register call in initView. Event 1004 reaches this path too, because
        // its handler calls dismiss.
        EventBus.getDefault().unregister(this); // unregister eventBus
    }


    // eventBus: 1016 reloads the role and staff data, 1004 closes the dialog
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        // For event 1016, eventMsg is used as the role id for the permission reload.
        if (udunEvent.eventCode == 1016) {
            val eventMsg = udunEvent.eventMsg
            getRoleData(eventMsg)
            EasyHttp.get(BaseHost.TEAM_USERS).baseUrl(UserUtils.getCurrentUrl()).execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // Reads the "rows" array of team users and swaps in the entry whose userId
                    // matches. If no entry matches, staff is left unchanged.
                    val fromGson = GsonUtil.jsonToList(data.optJSONArray("rows").toString(), TeamStaffBean::class.java)
                    fromGson.find {
                        it.userId == staff.userId
                    }?.let {
                        staff = it
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                }

            }))
        } else if (udunEvent.eventCode == 1004) {
            // Closing through dismiss also unregisters the dialog from EventBus.
            dismiss()
        }
    }
}
