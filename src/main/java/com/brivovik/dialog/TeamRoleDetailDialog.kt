/*
 * Shows one team role in a dialog: its name, its first letter, and a grouped list of all team
 * privileges with this role's privileges preselected, plus a menu to rename the role, edit its
 * privileges or delete it. initView links the adapter to roleList and sets up the click handlers.
 * It then hides the action icon when the user may not act on this role, and last calls
 * getRoleData, which fills roleList from two chained GET requests. Rename, save and delete each
 * send a PUT or DELETE to BaseHost.ADD_ROLE. Each success posts UdunEvent(1016, "") on EventBus,
 * and save and delete also close the dialog. A delete rejected with code A0304 goes through
 * identity verification and is then sent again with the returned codes as headers.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.brivovik.adapter.TeamRoleItemAdapter
import com.brivovik.base.BaseDialog
import com.brivovik.customer.RoleActionPopup
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.BaseHost
import com.my.data.bean.CurrentTeamBean
import com.my.data.bean.PrivBean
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
import org.json.JSONArray
import org.json.JSONObject

/**
 * get is the role being shown. Its description is the display name and is sent as roleName, and
 * its id is the roleId in every request. Its own roleName field is only compared with
 * "SUPER_ADMIN".
 */
class TeamRoleDetailDialog(context: Context, var get: Roles) : BaseDialog(context) {
    /**
     * Holds one PrivBean per top-level privilege, each carrying its child privileges. The adapter
     * is given this same list object, so the list is filled in place and must be followed by
     * notifyDataSetChanged to show up.
     */
    private val roleList = arrayListOf<PrivBean>()
    /**
     * Assigned at the start of initView, before any click handler or network callback that uses it
     * can run.
     */
    private lateinit var adapter: TeamRoleItemAdapter
    override fun initView(view: View) {
        findViewById<RecyclerView>(R.id.authorityList).layoutManager =
            LinearLayoutManager(context)
        adapter = TeamRoleItemAdapter(context, roleList, false)
        findViewById<RecyclerView>(R.id.authorityList).adapter = adapter

        // The title shows the full description, and the round shortcut shows only its first
        // character. For example, "Finance" gives "F". The shortcut is set only when the
        // description has more than one character; otherwise the layout's own text stays.
        findViewById<TextView>(R.id.roleName).text = get.description
        if (!get.description.isNullOrEmpty() && get.description.length > 1) {
            findViewById<TextView>(R.id.roleNameShortCut).text =
                get.description.substring(0, 1)
        }

        // Debounced so fast taps don't open several popups. The popup drops down under the change
        // icon, and the index it reports picks the action: 0 renames, 1 edits privileges, 2
        // deletes.
        findViewById<ImageView>(R.id.change).clickWithDebounce {
            RoleActionPopup(context, object : RoleActionPopup.OnClickListener {
                override fun onClick(index: Int) {
                    when (index) {
                        0 -> {
                            // The privilege is checked again at click time. The icon stays visible
                            // when the user holds either update or delete, so each menu entry must
                            // enforce its own privilege.
                            if (!AuthorityConstant.containsTeamPrivs("team:role:update")) {
                                ToastUtils.showToast(context.getString(R.string.str_no_authority))
                                return
                            }
                            // The name dialog opens prefilled with the current description. Only
                            // its confirm callback triggers a request.
                            val dialog = TeamRoleNameDialog(
                                context,
                                object : TeamRoleNameDialog.OnComfirmClickListener {
                                    override fun onConfirm(roleNameTxt: String) {
                                        // A rename also re-sends the full permission set,
                                        // collected from whatever checkboxes are currently
                                        // selected in roleList. In edit mode this includes unsaved
                                        // changes.
                                        val ids = JSONArray()
                                        for (bean in roleList) {
                                            for (priv in bean.privList) {
                                                if (priv.isSelected) {
                                                    ids.put(priv.id)
                                                }
                                            }
                                        }
                                        // An empty set is refused before any request. For example,
                                        // if getRoleData has not finished yet, roleList is empty,
                                        // ids has length 0, and only the toast appears.
                                        if (ids.length() == 0) {
                                            ToastUtils.showToast(context.getString(R.string.str_role_perms))
                                            return
                                        }
                                        val params = JSONObject()
                                        params.put("roleName", roleNameTxt)
                                        params.put("ids", ids)
                                        params.put("roleId", get.id)

                                        // A PUT with a JSON body. Because roleId is in the body,
                                        // the request targets this role rather than creating a new
                                        // one. The save button sends the same request shape.
                                        EasyHttp.put(BaseHost.ADD_ROLE).baseUrl(UserUtils.getCurrentUrl())
                                            .headers("Content-Type", "application/json")
                                            .upJson(params.toString())
                                            .execute(JSONObjectCallBack(object :
                                                JSONObjectCallBack.HttpInterface {
                                                override fun onSuccess(data: JSONObject?) {
                                                    // The in-memory role is updated so that a later
                                                    // save, which reads get.description, sends the new
                                                    // name. Only the title text is refreshed here; the
                                                    // shortcut letter keeps its old value.
                                                    get.description = roleNameTxt
                                                    findViewById<TextView>(R.id.roleName).text = roleNameTxt
                                                    // The same event is posted after rename, save and
                                                    // delete. Unlike save and delete, a rename leaves
                                                    // the dialog open.
                                                    EventBus.getDefault()
                                                        .post(UdunEvent(1016, ""))
                                                    ToastUtils.showToast(context.getString(R.string.str_change_success))
                                                }

                                                // A failed rename changes nothing locally; the
                                                // server's message is shown as is.
                                                override fun onFail(
                                                    code: String?,
                                                    msg: String?,
                                                    data: JSONObject?
                                                ) {
                                                    ToastUtils.showToast(msg)
                                                }
                                            }));
                                    }
                                },
                                get.description
                            )
                            dialog.show()
                        }

                        1 -> {//修改权限
                            if (!AuthorityConstant.containsTeamPrivs("team:role:update")) {
                                ToastUtils.showToast(context.getString(R.string.str_no_authority))
                                return
                            }
                            // The adapter is switched through changeMode, and the change icon is
                            // swapped for the save button. This stops the menu from being reopened
                            // while editing. Nothing here switches back; edit mode ends only when
                            // a successful save closes the dialog.
                            adapter.changeMode()
                            findViewById<ImageView>(R.id.change).visibility = View.GONE
                            findViewById<TextView>(R.id.save).visibility = View.VISIBLE
                        }

                        2 -> {//删除
                            // Deletion needs its own privilege, separate from the update privilege
                            // that guards options 0 and 1.
                            if (!AuthorityConstant.containsTeamPrivs("team:role:del")) {
                                ToastUtils.showToast(context.getString(R.string.str_no_authority))
                                return
                            }
                            // A confirmation dialog is shown first, with the role's description as
                            // its text. The network call starts only from its onConfirm.
                            val deleteRoleDialog =
                                context?.let {
                                    TeamMemberDeleteDialog(
                                        it, context.getString(R.string.str_del_role),
                                        get.description, "",
                                        object : TeamMemberDeleteDialog.OnComfirmClickListener {
                                            override fun onConfirm() {
                                                // The DELETE carries the role id as a query
                                                // parameter and has no body. The verified retry
                                                // below rebuilds exactly the same URL.
                                                EasyHttp.delete(BaseHost.ADD_ROLE + "?roleId=${get.id}")
                                                    .baseUrl(UserUtils.getCurrentUrl())
                                                    .execute(
                                                        JSONObjectCallBack(object :
                                                            JSONObjectCallBack.HttpInterface {
                                                            override fun onSuccess(data: JSONObject?) {
                                                                ToastUtils.showToast(
                                                                    context.getString(
                                                                        R.string.str_delete_success
                                                                    )
                                                                )
                                                                EventBus.getDefault()
                                                                    .post(
                                                                        UdunEvent(
                                                                            1016,
                                                                            ""
                                                                        )
                                                                    )
                                                                // The dialog closes only after the server accepts
                                                                // the delete.
                                                                this@TeamRoleDetailDialog.dismiss()
                                                            }

                                                            override fun onFail(
                                                                code: String?,
                                                                msg: String?,
                                                                data: JSONObject
                                                            ) {

                                                                // Code "A0304" is the only failure that starts
                                                                // verification; any other code just shows the server
                                                                // message. The verification parameters come from the
                                                                // failure's data object.
                                                                if ("A0304" == code) {
                                                                    // optString returns an empty string for a missing
                                                                    // key, and optJSONArray returns null. The verifier
                                                                    // therefore always receives non-null strings, but
                                                                    // types may be null.
                                                                    val authType =
                                                                        data.optString("authId")
                                                                    val uri = data.optString("uri")
                                                                    val oper = data.optString("oper")
                                                                    val types: JSONArray? =
                                                                        data.optJSONArray("types")
                                                                    // The verifier calls back with an email code, a
                                                                    // google code and a type. The lambda builds a fresh
                                                                    // DELETE request, because the original request has
                                                                    // already completed.
                                                                    IdentifyVerifyManager.getInstance()
                                                                        .verify(
                                                                            context,
                                                                            authType,
                                                                            uri,
                                                                            oper,
                                                                            types
                                                                        ) { emailCode: String, googleCode: String, type: Int ->
                                                                            val request =
                                                                                EasyHttp.delete(
                                                                                    BaseHost.ADD_ROLE + "?roleId=${get.id}"
                                                                                )
                                                                                    .baseUrl(UserUtils.getCurrentUrl())
                                                                            // The type chooses which headers go with the retry.
                                                                            // Type 1 sends only the email code and type 2 sends
                                                                            // only the google code. Any other value sends both,
                                                                            // for example when both kinds of check were
                                                                            // required.
                                                                            when (type) {
                                                                                1 -> {
                                                                                    request.headers(
                                                                                        "email",
                                                                                        emailCode
                                                                                    )
                                                                                }

                                                                                2 -> {
                                                                                    request.headers(
                                                                                        "google",
                                                                                        googleCode
                                                                                    )
                                                                                }

                                                                                else -> {
                                                                                    request.headers(
                                                                                        "email",
                                                                                        emailCode
                                                                                    )
                                                                                    request.headers(
                                                                                        "google",
                                                                                        googleCode
                                                                                    )
                                                                                }
                                                                            }

                                                                            // The retried delete has the same success path as a
                                                                            // plain delete. It also reports the outcome to
                                                                            // IdentifyVerifyManager.
                                                                            request
                                                                                .execute(
                                                                                    JSONObjectCallBack(object :
                                                                                        JSONObjectCallBack.HttpInterface {
                                                                                        override fun onSuccess(
                                                                                            data: JSONObject?
                                                                                        ) {
                                                                                            // onCodeCorrect is called first, so the verifier
                                                                                            // learns the codes were accepted before the toast
                                                                                            // appears and the dialog closes.
                                                                                            IdentifyVerifyManager.getInstance()
                                                                                                .onCodeCorrect()
                                                                                            ToastUtils.showToast(
                                                                                                context.getString(
                                                                                                    R.string.str_delete_success
                                                                                                )
                                                                                            )
                                                                                            EventBus.getDefault()
                                                                                                .post(
                                                                                                    UdunEvent(
                                                                                                        1016,
                                                                                                        ""
                                                                                                    )
                                                                                                )
                                                                                            this@TeamRoleDetailDialog.dismiss()
                                                                                        }

                                                                                        override fun onFail(
                                                                                            code: String?,
                                                                                            msg: String?,
                                                                                            data: JSONObject?
                                                                                        ) {
                                                                                            // The server's failure code is passed back so the
                                                                                            // verifier can react to a wrong or expired code. The
                                                                                            // message is then shown to the user.
                                                                                            IdentifyVerifyManager.getInstance()
                                                                                                .onCodeError(
                                                                                                    code
                                                                                                )
                                                                                            ToastUtils.showToast(
                                                                                                msg
                                                                                            )
                                                                                        }
                                                                                    }));
                                                                        }
                                                                } else {
                                                                    // Any failure other than A0304 ends here, and the
                                                                    // role stays undeleted.
                                                                    ToastUtils.showToast(msg)
                                                                }
                                                            }
                                                        }));
                                            }
                                        })
                                }
                            // The confirmation dialog is shown from inside the menu handler.
                            // Nothing happens until the user confirms it.
                            deleteRoleDialog!!.show()
                        }
                    }
                }

            }).showAsDropDown(findViewById(R.id.change))
        }
        // The save button appears only after menu option 1. It sends the edited selection under
        // the role's current name.
        findViewById<TextView>(R.id.save).clickWithDebounce {
            // This collection is the same as the rename path: every child privilege marked
            // isSelected, across all groups, in display order.
            val ids = JSONArray()
            for (bean in roleList) {
                for (priv in bean.privList) {
                    if (priv.isSelected) {
                        ids.put(priv.id)
                    }
                }
            }
            // A role must keep at least one privilege. If every checkbox is cleared, the save is
            // refused locally with a toast.
            if (ids.length() == 0) {
                ToastUtils.showToast(context.getString(R.string.str_role_perms))
                return@clickWithDebounce
            }
            val params = JSONObject()
            // get.description is read at click time, so a rename made earlier in this dialog is
            // kept rather than overwritten.
            params.put("roleName", get.description)
            params.put("ids", ids)
            params.put("roleId", get.id)

            EasyHttp.put(BaseHost.ADD_ROLE).baseUrl(UserUtils.getCurrentUrl())
                .headers("Content-Type", "application/json")
                .upJson(params.toString())
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject?) {
                        EventBus.getDefault().post(UdunEvent(1016, ""))
                        ToastUtils.showToast(context.getString(R.string.str_change_success))
                        // A successful save closes the dialog. This is also how edit mode ends.
                        this@TeamRoleDetailDialog.dismiss()
                    }

                    // On failure the dialog stays open in edit mode, keeping the user's selection,
                    // so the save can be tried again.
                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        ToastUtils.showToast(msg)
                    }
                }));
        }
        // The icon is hidden only when the user holds neither privilege. With just one of them the
        // menu still opens, and the missing entry refuses at click time.
        if (!AuthorityConstant.containsTeamPrivs("team:role:update")
            && !AuthorityConstant.containsTeamPrivs("team:role:del")
        ) {
            findViewById<ImageView>(R.id.change).visibility = View.GONE
        }
        // A role whose roleName is "SUPER_ADMIN" can never be changed from this dialog.
        if ("SUPER_ADMIN" == get.roleName) {
            findViewById<ImageView>(R.id.change).visibility = View.GONE
        }
        // The current user's own role cannot be changed
        if (!TextUtils.isEmpty(UserUtils.getCurrentTeam().roleId)
            &&
            UserUtils.getCurrentTeam().roleId == get.id.toString()){
            // The team's roleId is text, so get.id is turned into a string before comparing. An
            // empty roleId never matches. None of these three checks shows the icon again, so any
            // one of them is enough to hide it.
            findViewById<ImageView>(R.id.change).visibility = View.GONE
        }
        // Loading starts last, after the adapter is attached. The callbacks can then notify it
        // directly.
        getRoleData()
    }

    /**
     * Supplies the layout that BaseDialog inflates; initView finds its views by these ids.
     */
    override fun setLayoutResId(): Int {
        return R.layout.dialog_team_role_detail
    }


    /**
     * Builds the grouped privilege list in two steps. The second request starts only inside the
     * first one's success callback, so the groups already exist before this role's selections are
     * marked on them.
     */
    private fun getRoleData() {
        EasyHttp.get(BaseHost.PRIVS_LIST).baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {
                    // The whole list is parsed at once. Top-level and child privileges come back
                    // in one flat array and are told apart only by parentId.
                    val privs = GsonUtil.jsonToList(
                        data.toString(),
                        CurrentTeamBean.PrivPerms::class.java
                    )

                    // A parentId of 0 marks a group. Groups are ordered by sort; for example, ids
                    // 3 (sort 2) and 5 (sort 1) give groups 5 then 3.
                    val parentList = privs.filter {
                        it.parentId == 0
                    }.sortedBy { it.sort }
                    for (perms in parentList) {
                        Log.d("PRIVS_LIST", "sort: " + perms)
                        // A missing isDefault on a group becomes "0". Child items get the same
                        // default only in the second request, so with id -1 their isDefault stays
                        // as parsed.
                        if (perms.isDefault == null) {
                            perms.isDefault = "0"
                        }
                        // Only direct children are attached to a group. A privilege whose parentId
                        // matches no group, including a grandchild, is never displayed.
                        val childList = privs.filter {
                            perms.id == it.parentId
                        }
                        val bean = PrivBean()
                        bean.privName = perms.privName
                        bean.privList = childList.sortedBy { it.sort }
                        // roleList is only ever added to here. getRoleData is called once, from
                        // initView, so the groups are not duplicated.
                        roleList.add(bean)
                    }

                    // An id of -1 skips the role lookup. All groups are shown with nothing
                    // preselected.
                    if (get.id == -1L) {
                        adapter.notifyDataSetChanged()
                        return
                    }

                    // This role's own privileges come back as another flat list and are used only
                    // to mark items as selected.
                    EasyHttp.get(BaseHost.TEAM_ROLE).baseUrl(UserUtils.getCurrentUrl())
                        .params("roleId", get.id.toString())
                        .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                            override fun onSuccess(data1: JSONArray?) {
                                val sepcificPrivs = GsonUtil.jsonToList(
                                    data1.toString(),
                                    CurrentTeamBean.PrivPerms::class.java
                                )

                                for (i in 0 until roleList.size) {
                                    val bean = roleList.get(i)
                                    val privList = bean.privList
                                    for (item in privList) {
                                        // List.contains compares with equals, so whether a fetched
                                        // privilege matches a displayed item depends on how
                                        // PrivPerms defines equality.
                                        if (sepcificPrivs.contains(item)) {
                                            item.isSelected = true
                                        }
                                        if (item.isDefault == null) {
                                            item.isDefault = "0"
                                        }
                                    }
                                    bean.privList = privList
                                }

                                // The adapter is refreshed once, after every group has been
                                // marked, rather than once per item.
                                adapter.notifyDataSetChanged()
                            }

                            override fun onFail(
                                code: String?,
                                msg: String?,
                                data: JSONArray?
                            ) {
                                // If this request fails, roleList already holds the groups, but no
                                // refresh is triggered on this path.
                                ToastUtils.showToast(msg)
                            }
                        }));
                }

                // If the first request fails, roleList stays empty. Rename and save then refuse
                // with the empty-permissions toast.
                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                    ToastUtils.showToast(msg)
                }
            }));
    }
}
