/*
 * Shows the current team header and a list of its roles, loaded from the team-roles endpoint into
 * roleListData, which the adapter wraps. Tapping a row opens a detail dialog for that role. Adding
 * a role is a two-step flow: a name dialog first, and its confirmation opens the add dialog with
 * that name. The add button is hidden without the "team:role:add" privilege, and UdunEvent code
 * 1016 triggers a reload.
 */
package com.brivovik.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivovik.R
import com.brivovik.adapter.TeamRoleAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.TeamRoleAddDialog
import com.brivovik.dialog.TeamRoleDetailDialog
import com.brivovik.dialog.TeamRoleNameDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.Roles
import com.my.data.bean.UdunEvent
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONArrayCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

class TeamRoleActivityBrivovik: BrivovikBaseActivity() {
    /**
     * Filled only by getData, in place, so the adapter created in onCreate stays bound to it.
     */
    private val roleListData = arrayListOf<Roles>()
    private lateinit var adapter: TeamRoleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_role)

        findViewById<LinearLayout>(R.id.activity_finish).clickWithDebounce {
            finish()
        }
        val teamBeanCurrent = UserUtils.getCurrentTeam()
        findViewById<TextView>(R.id.team_name).text = teamBeanCurrent.teamName
        findViewById<TeamAvaterView>(R.id.team_avatr).setData(teamBeanCurrent.profilePhoto,teamBeanCurrent.teamName)


        findViewById<RecyclerView>(R.id.role_list).layoutManager = LinearLayoutManager(this)
        adapter = TeamRoleAdapter(roleListData)
        // The lambda's adapter parameter shadows the field. The position indexes roleListData
        // directly because the adapter wraps that list.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = roleListData[position]
            TeamRoleDetailDialog(this,bean).show()
        }
        findViewById<RecyclerView>(R.id.role_list).adapter = adapter

        // Hiding the button with GONE is what blocks the add flow for users without the privilege,
        // since the click listener below is still attached.
        if(!AuthorityConstant.containsTeamPrivs("team:role:add")) {
            findViewById<Button>(R.id.add_role).visibility = View.GONE
        }

        findViewById<Button>(R.id.add_role).clickWithDebounce {
            // The qualified this is needed because inside the object expression, plain this would
            // be the listener rather than the activity.
            TeamRoleNameDialog(this@TeamRoleActivityBrivovik, object : TeamRoleNameDialog.OnComfirmClickListener {
                override fun onConfirm(roleName: String) {
                    TeamRoleAddDialog(this@TeamRoleActivityBrivovik, roleName).show()
                }
            }).show()
        }

        getData()
    }

    private fun getData() {
        EasyHttp.get(BaseHost.TEAM_ROLES)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    val roleList: List<Roles>? = GsonUtil.jsonToList(data.toString(), Roles::class.java)
                    // A null or empty result leaves the previously loaded roles in place, yet the
                    // adapter is still notified.
                    if (null != roleList && !roleList.isEmpty()) {
                        roleListData.clear()
                        roleList.forEach {
                            roleListData.add(it)
                        }
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray) {
                    ToastUtils.showToast(msg)
                }
            }))
    }


    /**
     * Code 1016 is the only event this screen reacts to, and it reloads the whole role list on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        when(udunEvent.eventCode) {
            1016 -> {
                getData()
            }
        }
    }

}
