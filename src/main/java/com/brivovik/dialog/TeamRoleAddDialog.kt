/*
 * A dialog for creating a team role named roleNameStr by choosing its permissions and submitting
 * them. initView fills the header, wires the save button and then calls getRoleData. getRoleData
 * fetches the flat permission list from PRIVS_LIST and groups it into roleList, the same list the
 * adapter displays. Save collects the selected permission ids from roleList and posts them with
 * the name to ADD_ROLE. On a true result it broadcasts UdunEvent 1016 and closes the dialog.
 */
package com.brivovik.dialog

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.brivovik.adapter.TeamRoleItemAdapter
import com.brivovik.base.BaseDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.CurrentTeamBean
import com.my.data.bean.PrivBean
import com.my.data.bean.UdunEvent
import com.my.data.http.BooleanObjectCallBack
import com.my.data.http.JSONArrayCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class TeamRoleAddDialog(context: Context?, var roleNameStr: String) : BaseDialog(context) {
    /**
     * Holds one PrivBean per top-level permission group; the adapter shares this list, so it only
     * changes through getRoleData appending to it.
     */
    private var roleList: ArrayList<PrivBean> = arrayListOf()
    private lateinit var adapter: TeamRoleItemAdapter

    override fun initView(view: View) {
        findViewById<TextView>(R.id.roleName).text = roleNameStr
        findViewById<TextView>(R.id.roleNameShortCut).text = roleNameStr.substring(0, 1)
        findViewById<TextView>(R.id.save).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.change).visibility = View.GONE
        findViewById<RecyclerView>(R.id.authorityList).layoutManager = LinearLayoutManager(context)
        // The adapter receives roleList itself rather than a copy, so the later additions show up
        // after notifyDataSetChanged.
        adapter = TeamRoleItemAdapter(context, roleList, true)
        findViewById<RecyclerView>(R.id.authorityList).adapter = adapter
        // Save reads isSelected from the same PrivPerms objects the adapter was given, so it sees
        // whatever selection state they carry when tapped.
        findViewById<TextView>(R.id.save).clickWithDebounce {
            val ids = JSONArray()
            roleList.forEach { privBean ->
                privBean.privList.forEach { perms ->
                    if (perms.isSelected) {
                        ids.put(perms.id)
                    }
                }
            }
            // A role with no permissions is not sent; the user gets a toast and the dialog stays
            // open.
            if (ids.length() == 0) {
                ToastUtils.showToast(context.getString(R.string.str_role_perms))
                return@clickWithDebounce
            }
            val params = JSONObject()
            params.put("roleName", roleNameStr)
            params.put("ids", ids)
            // The body is sent as raw JSON, for example {"roleName":"Ops","ids":[7,9]}.
            EasyHttp.post(BaseHost.ADD_ROLE).baseUrl(UserUtils.getCurrentUrl()).headers("Content-Type", "application/json").upJson(params.toString()).execute(BooleanObjectCallBack(object : BooleanObjectCallBack.HttpInterface {
                override fun onSuccess(data: Boolean) {
                    // When the server answers false, nothing happens: no toast, no event, and the
                    // dialog stays open.
                    if (data) {
                        EventBus.getDefault().post(UdunEvent(1016, ""))
                        ToastUtils.showToast(context.getString(R.string.str_add_success))
                        dismiss()
                    }
                }

                override fun onFail(code: String?, msg: String?) {
                    ToastUtils.showToast(msg)
                }

            }))
        }
        getRoleData()
    }
    /**
     * Called once from initView; it appends to roleList without clearing it, so a second call
     * would add each group again.
     */
    private fun getRoleData() {
        EasyHttp.get(BaseHost.PRIVS_LIST).baseUrl(UserUtils.getCurrentUrl()).execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
            override fun onSuccess(data: JSONArray) {
                val list: List<CurrentTeamBean.PrivPerms?> =
                    GsonUtil.jsonToList(data.toString(), CurrentTeamBean.PrivPerms::class.java)!!

                // Entries whose parentId is 0 become group headers, ordered by sort; for example,
                // a parent with sort 1 is listed before one with sort 2.
                val parentList = list.filter { it!!.parentId.toInt() == 0 }.sortedBy { it!!.sort }
                for (parent in parentList) {
                    Log.d("PRIVS_LIST", "sort: $parent")
                    // Children are matched by parentId against the header's id. Entries whose
                    // parentId points to a non-header entry appear in no group.
                    val privList = list.filter { parent!!.id == it!!.parentId }
                    val bean = PrivBean()
                    bean.privName = parent!!.privName
                    bean.privList = privList.sortedBy { it!!.sort }
                    roleList.add(bean)
                }
                adapter.notifyDataSetChanged()
            }

            override fun onFail(code: String?, msg: String?, data: JSONArray) {
                ToastUtils.showToast(msg)
            }
        }))
    }
    override fun setLayoutResId(): Int {
        return R.layout.dialog_team_role_detail
    }
}
