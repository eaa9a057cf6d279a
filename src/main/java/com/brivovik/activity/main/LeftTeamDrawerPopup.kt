/*
 * A side drawer that shows the current user's avatar, the teams the user has joined plus pending
 * team invitations, and shortcuts to team screens, three of which are shown or hidden by the
 * current team's privileges. On creation it binds the user info and click handlers and applies
 * those privileges. Each time it opens it reloads the team list and the version badge. The list
 * comes from two chained requests, joined teams and then invitations, which are merged into
 * `teams` before `updateTeamList` rebuilds the rows. Tapping a joined team makes it the current
 * team, and opening any screen through `showActivity` also closes the drawer.
 */
package com.brivovik.activity.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brivovik.R
import com.brivovik.activity.CreateTeamActivityBrivovik
import com.brivovik.activity.TeamAddressActivityBrivovik
import com.brivovik.activity.TeamAuthorityActivityBrivovik
import com.brivovik.activity.TeamMemberActivityBrivovik
import com.brivovik.activity.TeamRoleActivityBrivovik
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.TeamEditDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.socket.BrivovikWsManager
import com.brivovik.views.team.account.TeamAccountActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.DrawerPopupView
import com.my.data.BaseHost
import com.my.data.bean.TeamUnJoin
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

class LeftTeamDrawerPopup(mContext: Context) : DrawerPopupView(mContext) {
    var mContext = mContext
    /**
     * Joined teams without personal ones, with the current team first and any invitation rows
     * inserted at index 1; cleared at the start of every `getTeamList`.
     */
    var teams: ArrayList<TeamUnJoin> = ArrayList()
    /**
     * The latest invitation list, used to expand the collapsed invitations row and passed whole to
     * TeamAuthorityActivityBrivovik.
     */
    var unJoinTeams: ArrayList<TeamUnJoin> = ArrayList()
    /**
     * Increased by every `getTeamList`; callbacks holding an older number return early, so a slow
     * reply from an earlier opening cannot add entries to the freshly cleared list.
     */
    private var teamListRequest = 0

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    fun showUserInfo() {
        val currentUser = UserUtils.getCurrentUser()
        if (currentUser != null) {
            findViewById<TeamAvaterView>(R.id.uc_avater)
                .setData(
                    currentUser.profilePhoto,
                    UserUtils.getCurrentUser().nickName
                )
        }
    }

    private fun initView() {
        showUserInfo()
        findViewById<LinearLayout>(R.id.personal_space).clickWithDebounce {
            showActivity(PersonalSpaceActivityBrivovik::class.java, null)
        }
        findViewById<LinearLayout>(R.id.member_manage).clickWithDebounce {
            // These three shortcuts do nothing while no current team is stored.
            if (UserUtils.getCurrentTeam() != null) {
                showActivity(TeamMemberActivityBrivovik::class.java, null)
            }
        }
        findViewById<LinearLayout>(R.id.role_manage).clickWithDebounce {
            if (UserUtils.getCurrentTeam() != null) {
                showActivity(TeamRoleActivityBrivovik::class.java, null)
            }
        }
        findViewById<LinearLayout>(R.id.address_manage).clickWithDebounce {
            if (UserUtils.getCurrentTeam() != null) {
                showActivity(TeamAddressActivityBrivovik::class.java, null)
            }
        }
        findViewById<LinearLayout>(R.id.edit_team).clickWithDebounce {
            // The lambda given to the dialog dismisses this drawer.
            TeamEditDialog(context) { dismiss() }.show()
        }
        initData()
    }

    fun initData() {
        processPermission()
    }

    /**
     * Runs on every opening, unlike `onCreate`, so the team list and version badge are refreshed
     * each time.
     */
    override fun onShow() {
        super.onShow()
        getTeamList()
        updateVersionInfo()
    }

    private fun updateVersionInfo() {
        val team = UserUtils.getCurrentTeam()
        // Without a current team the version labels and click handler stay as they were.
        if (team == null) return
        findViewById<TextView>(R.id.tv_version_name).text = team.versionName
        findViewById<TextView>(R.id.tv_version_type).text = team.versionDes
        var color: Int? = null
        // Holds a drawable id; a version type other than 1, 2 or 3 leaves the background
        // unchanged.
        when (team.versionType) {
            1 -> {
                color = R.drawable.shape_home_personal_version_bg
            }
            2 -> {
                color = R.drawable.shape_home_personal_version_bg2
            }
            3 -> {
                color = R.drawable.shape_home_personal_version_bg3
            }
        }
        color?.let {
            findViewById<LinearLayout>(R.id.ll_version).setBackgroundResource(it)
        }
        // The handler is set again on every opening and only opens the account screen when the
        // team has the package privilege.
        findViewById<LinearLayout>(R.id.ll_version).clickWithDebounce {
            if (AuthorityConstant.containsTeamPrivs("team:package:show")) {
                showActivity(TeamAccountActivity::class.java, null)
            }
        }
    }

    fun getTeamList() {
        teams.clear()
        val request = ++teamListRequest
        EasyHttp.get(BaseHost.TEAM_LIST)
            .baseUrl(BaseHost.BASE_URL)
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    if (request != teamListRequest) return
                    val respList = GsonUtil.jsonToList(data.toString(), TeamUnJoin::class.java)
                    teams.addAll(respList.filter { it.isPersonal != 1 })
                    // `sortBy` is stable and false sorts before true, so only the current team
                    // moves; e.g. [A, B, C] with B current becomes [B, A, C].
                    if (teams.size > 1) {
                        // the current team goes first
                        teams.sortBy { it.teamId != UserUtils.getCurrentTeam().teamId }
                    }
                    // Invitations are requested only after the team list succeeds.
                    EasyHttp.get(BaseHost.TEAM_INVITE_LIST)
                        .baseUrl(BaseHost.BASE_URL)
                        .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                            override fun onSuccess(data: JSONArray) {
                                if (request != teamListRequest) return
                                val respList = GsonUtil.jsonToList(
                                    data.toString(),
                                    TeamUnJoin::class.java
                                )
                                // Every invitation is marked 2, a pending invitation row.
                                for (i in respList.iterator()) {
                                    i.userJoinStatus = 2
                                }
                                // Rows go in at index 1 so the current team stays first. One
                                // invitation is inserted directly; several are collapsed into one
                                // placeholder row with status 1. Example: teams [B, A] with 3
                                // invitations becomes [B, placeholder, A]. Nothing is inserted
                                // when `teams` is empty.
                                if (respList.size > 0) {
                                    if (respList.size == 1) {
                                        respList[0].userJoinStatus = 2
                                        if (teams.size >= 1) teams.addAll(1, respList)
                                    } else {
                                        var teamUnjoin = TeamUnJoin()
                                        teamUnjoin.teamName = mContext.getString(R.string.str_unjoin)
                                        teamUnjoin.userJoinStatus = 1
                                        if (teams.size >= 1) teams.add(1, teamUnjoin)
                                    }
                                }
                                // Replaced on every successful reply, even with an empty list.
                                unJoinTeams.clear()
                                unJoinTeams.addAll(respList)
                                updateTeamList()
                            }

                            override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                                // On failure the joined teams are still drawn, and `unJoinTeams`
                                // keeps its previous content.
                                if (request != teamListRequest) return
                                updateTeamList()
                            }
                        }))
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray) {
                    // A failed team list only shows a toast; the rows are not redrawn.
                    ToastUtils.showToast(msg)
                }
            }))
    }

    fun processPermission() {
        // Called on creation, through `onTeamChange`, and after switching teams, so the three
        // entries follow the current team's privileges.
        if (AuthorityConstant.containsTeamPrivs("team:role:show")) {
            findViewById<LinearLayout>(R.id.role_manage).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.role_manage).visibility = View.GONE
        }
        if (AuthorityConstant.containsTeamPrivs("team:user:show")) {
            findViewById<LinearLayout>(R.id.member_manage).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.member_manage).visibility = View.GONE
        }
        if (AuthorityConstant.containsTeamPrivs("team:address:show")) {
            findViewById<LinearLayout>(R.id.address_manage).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.address_manage).visibility = View.GONE
        }
    }

    fun updateTeamList() {
        // Replies can arrive after the drawer has closed; rebuilding is skipped then.
        if (isDismiss) {
            return
        }
        // The list is rebuilt from scratch: the create-team row first, then one row per entry in
        // `teams`.
        findViewById<LinearLayout>(R.id.team_list).removeAllViews()
        var viewAdd = LayoutInflater.from(mContext).inflate(
            R.layout.layout_home_team_list_add, findViewById<LinearLayout>(R.id.team_list), false
        )
        viewAdd.clickWithDebounce {
            showActivity(CreateTeamActivityBrivovik::class.java, null)
        }
        findViewById<LinearLayout>(R.id.team_list).addView(viewAdd)
        teams.forEach {
            var viewItem = LayoutInflater.from(mContext).inflate(
                R.layout.layout_home_team_list_item, findViewById<LinearLayout>(R.id.team_list), false
            ) as LinearLayout
            var selectShape = viewItem.findViewById<RelativeLayout>(R.id.selectShape)
            var text = viewItem.findViewById<TextView>(R.id.name)
            // Highlights the row of the current team with a green border and text.
            if (it.teamId == UserUtils.getCurrentTeam().teamId) {
                selectShape.setBackgroundResource(R.drawable.shape_green_border)
                text.setTextColor(resources.getColor(R.color.color_green))
            }
            // The second child of `selectShape` is shown for the invitations row and pending
            // invitations; the first child is the avatar.
            if (it.userJoinStatus != 0) {
                selectShape.getChildAt(1).setVisibility(View.VISIBLE)
            }
            var avater = selectShape.getChildAt(0) as TeamAvaterView
            avater.setData(it.profilePhoto, it.teamName)
            text.text = it.teamName
            // 0: joined team, 1: collapsed invitations entry, 2: pending invitation
            viewItem.clickWithDebounce {
                // Status 0 loads the team's info from its own `hostPrefix`, stores it as the
                // current team, rebuilds the socket connection, posts event 1005, redraws, applies
                // the new privileges and closes the drawer.
                if (it.userJoinStatus == 0) {
                    EasyHttp.get(BaseHost.CURRENT_TEAM_INFO)
                        .baseUrl(it.hostPrefix)
                        .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                            override fun onSuccess(data: JSONObject) {
                                UserUtils.setCurrentTeam(data.toString())
                                BrivovikWsManager.getInstance().rebuildConnect()
                                EventBus.getDefault().post(UdunEvent(1005, ""))
                                updateTeamList()
                                processPermission()
                                XPopup.Builder(context).asCustom(this@LeftTeamDrawerPopup)
                                    .dismiss()
                            }

                            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                ToastUtils.showToast(msg)
                            }
                        }))
                } else if (it.userJoinStatus == 1) {
                    // The placeholder is expanded only while it is still at index 1, checked by
                    // identity, and is replaced by every invitation; e.g. [B, placeholder, A] with
                    // 3 invitations becomes [B, i1, i2, i3, A].
                    if (teams.getOrNull(1) === it) {
                        teams.removeAt(1)
                        teams.addAll(1, unJoinTeams)
                        updateTeamList()
                    }
                } else if (it.userJoinStatus == 2) {
                    val bundle = Bundle()
                    // With a single invitation the row is the same object held in `unJoinTeams`,
                    // so its index is found there.
                    bundle.putInt("index", unJoinTeams.indexOf(it))
                    bundle.putSerializable("list", unJoinTeams)
                    showActivity(TeamAuthorityActivityBrivovik::class.java, bundle)
                }
            }
            findViewById<LinearLayout>(R.id.team_list).addView(viewItem)
        }
    }

    /**
     * Starts the screen from `mContext` and then dismisses this drawer, so every navigation from
     * it closes it.
     */
    protected fun showActivity(cls: Class<*>, bundle: Bundle?) {
        val intent = Intent(mContext, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        mContext.startActivity(intent)
        XPopup.Builder(context).asCustom(this@LeftTeamDrawerPopup).dismiss()
    }

    /**
     * Only reapplies privileges; the team list is reloaded on the next opening.
     */
    fun onTeamChange() {
        initData()
    }

    override fun getImplLayoutId(): Int {
       return R.layout.left_drawer_team_list
    }
}
