/*
 * Builds a left-side drawer that shows the current user's avatar, the summed balance of the
 * personal wallets and a tappable list of teams and pending team invitations. On creation,
 * initView binds the header and then calls initData, which starts two independent request chains:
 * exchange rate, then wallet list, then one detail request per wallet; and team list, then
 * invitation list. The second chain fills the shared lists teams and unJoinTeams, and only after
 * that does updateTeamListUI redraw the rows from them. Row clicks switch the current team, open
 * the invitation screen, or expand a collapsed invitation entry, and every navigation through
 * showActivity also dismisses the drawer.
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
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.socket.BrivovikWsManager
import com.brivovik.utils.WalletUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.DrawerPopupView
import com.my.data.BaseHost
import com.my.data.bean.TeamUnJoin
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletBean
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class LeftPersonalWalletDrawerPopup(mContext: Context) : DrawerPopupView(mContext) {

    /**
     * Used for inflating rows, reading strings and starting activities, and cast to
     * BrivovikBaseActivity when switching teams, so the host must be that type for that path.
     */
    var mContext: Context = mContext

    override fun getImplLayoutId(): Int {
        return R.layout.left_drawer_personal_wallet
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        var userSample = UserUtils.getCurrentUser();
        // The avatar is bound only when a current user exists, and the nickname is read through a
        // second getCurrentUser call.
        userSample?.let {
            findViewById<TeamAvaterView>(R.id.uc_avater).setData(
                userSample.profilePhoto,
                UserUtils.getCurrentUser().nickName
            )
        }
        findViewById<LinearLayout>(R.id.address_manage).clickWithDebounce {
            var bundle = Bundle()
            // The address screen receives personal set to true, and showActivity closes the drawer
            // as it opens.
            bundle.putBoolean("personal",true)
            showActivity(TeamAddressActivityBrivovik::class.java, bundle)
        }
        initData()
    }

    /**
     * Rows are rendered in this list's order; unJoinTeams keeps the full set of pending
     * invitations separately so a collapsed entry can be expanded and the invitation screen gets
     * every invitation.
     */
    var teams = arrayListOf<TeamUnJoin>()
    var unJoinTeams = arrayListOf<TeamUnJoin>()

    /**
     * Also reached through onTeamChange; the two loads run concurrently with no ordering between
     * them.
     */
    fun initData() {
        loadPersonWalletBalance()
        getTeamList()
    }

    private fun loadPersonWalletBalance() {
        // A formatted zero is shown first, so the label is never blank while requests are pending,
        // and it stays zero when any step of the chain fails or there are no wallets.
        findViewById<TextView>(R.id.team_balance).text =
            WalletUtils.getWalletAmount(0.0)
        EasyHttp.get(BaseHost.EXCHANGE_RATE).baseUrl(BaseHost.BASE_URL)
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // Rate name "0", "1" and "2" store the CNY, USD and HKD rate from the
                    // response; any other value leaves the saved rate as it was. The wallet
                    // request is chained inside this callback, so it starts only after the rate is
                    // stored.
                    if ("2" == UserUtils.getCurrentRateName()) {
                        UserUtils.saveCurrentRateValue(data.optDouble("HKD"))
                    } else if ("1" == UserUtils.getCurrentRateName()) {
                        UserUtils.saveCurrentRateValue(data.optDouble("USD"))
                    } else if ("0" == UserUtils.getCurrentRateName()) {
                        UserUtils.saveCurrentRateValue(data.optDouble("CNY"))
                    }
                    EasyHttp.post(BaseHost.WALLET_LIST).baseUrl(UserUtils.getPersonalUrl())
                        .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                            override fun onSuccess(data: JSONArray) {
                                var list = GsonUtil.jsonToList(data.toString(), WalletBean::class.java)
                                // trc20 and count are shared by every detail callback, and count
                                // goes up on success and on failure alike. Example: three wallets
                                // answering 5, 7 and a failure give count 3 on the last answer and
                                // a label built from 12. A missing balance makes optDouble return
                                // NaN, which then carries into the sum.
                                var trc20 = 0.0
                                var count = 0
                                if (list.size != 0) {
                                    for (i in 0 until list.size) {
                                        EasyHttp.get(BaseHost.WALLET_DETAIL).baseUrl(UserUtils.getPersonalUrl())
                                            .params("walletId", list.get(i).walletId.toString())
                                            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                                override fun onSuccess(data: JSONObject) {
                                                    var amount =
                                                        data.optDouble("balance")
                                                    trc20 += amount
                                                    count++
                                                    // Show the total once every wallet has answered
                                                    if (count == list.size) {
                                                        findViewById<TextView>(R.id.team_balance).text =
                                                            WalletUtils.getWalletAmount(trc20)

                                                    }
                                                }

                                                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                                    ToastUtils.showToast(msg)
                                                    count++
                                                    if (count == list.size) {
                                                        findViewById<TextView>(R.id.team_balance).text =
                                                            WalletUtils.getWalletAmount(trc20)
                                                    }
                                                }
                                            }))
                                    }
                                }

                            }

                            override fun onFail(code: String?, msg: String?, data: JSONArray?) {

                                ToastUtils.showToast(msg)
                            }
                        }))

                }

                override fun onFail(code: String?, msg: String?, data: JSONObject) {
                    ToastUtils.showToast(msg)
                }
            }))
    }
    fun getTeamList() {
        // The list is emptied when the request starts, not when it answers, so a redraw before the
        // answer shows only the add-team row.
        teams.clear()
        EasyHttp.get(BaseHost.TEAM_LIST).baseUrl(BaseHost.BASE_URL)
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    var list = GsonUtil.jsonToList(data.toString(), TeamUnJoin::class.java)
                    var list1 = mutableListOf<TeamUnJoin>()
                    for (team in list) {
                        // Teams whose isPersonal is 1 are left out of the list.
                        if (team.isPersonal != 1) {
                            list1.add(team)
                        }
                    }
                    teams.addAll(list1)
                    // Current team first
                    if (teams.size > 1) {
                        // sortBy orders false before true and is stable, so only the current team
                        // moves to the front. Example: A, B (current), C becomes B, A, C.
                        teams.sortBy {
                            it.teamId != UserUtils.getCurrentTeam().teamId
                        }
                    }
                    // Invitations are fetched only after the team list succeeds; if the team list
                    // fails, the redraw uses whatever teams holds, which is empty after the clear.
                    EasyHttp.get(BaseHost.TEAM_INVITE_LIST).baseUrl(BaseHost.BASE_URL)
                        .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                            override fun onSuccess(data: JSONArray) {
                                var inviteList = data.toString()
                                var unJoin =
                                    GsonUtil.jsonToList(inviteList, TeamUnJoin::class.java)
                                for (item in unJoin) {
                                    item.userJoinStatus = 2;
                                }
                                // One invitation is inserted directly at the top as a status 2
                                // row. Two or more are shown as one status 1 placeholder at index
                                // 0 and stay only in unJoinTeams until it is clicked. None adds
                                // nothing.
                                if (unJoin.size > 0) {
                                    if (unJoin.size == 1) {
                                        unJoin.get(0).userJoinStatus = 2;
                                        teams.addAll(0, unJoin)
                                    } else {
                                        // Collapsed entry that expands into all pending invitations
                                        var team =
                                            TeamUnJoin()
                                        team.teamName =
                                            mContext.getString(R.string.str_unjoin)
                                        team.userJoinStatus = 1
                                        teams.add(0, team)
                                    }
                                }
                                // Replaced only on success; if the invitation request fails, the
                                // previous invitations remain here while the rows are redrawn.
                                unJoinTeams.clear()
                                unJoinTeams.addAll(unJoin)
                                updateTeamListUI()
                            }

                            override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                                updateTeamListUI()
                            }

                        }))
                }
                override fun onFail(code: String?, msg: String?, data: JSONArray) {
                    ToastUtils.showToast(msg)
                    updateTeamListUI()
                }
            }))

    }

    internal fun updateTeamListUI() {
        // Each call rebuilds every row: the add-team row always comes first, then one row for each
        // entry of teams in order.
        findViewById<LinearLayout>(R.id.team_list).removeAllViews()
        val addTeamView = LayoutInflater.from(mContext)
            .inflate(R.layout.view_team_list_item_add, findViewById(R.id.team_list), false)
        addTeamView.clickWithDebounce {
            showActivity(CreateTeamActivityBrivovik::class.java, null)
        }
        findViewById<LinearLayout>(R.id.team_list).addView(addTeamView)
        for (i in 0 until teams.size) {
            var team = teams.get(i)
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.view_team_list_item, findViewById(R.id.team_list), false)

            val rlSelectShape = view.findViewById<RelativeLayout>(R.id.rlSelectShape)
            val ucAvater = view.findViewById<TeamAvaterView>(R.id.ucAvater)
            val tvUserName = view.findViewById<TextView>(R.id.tvUserName)
            // Rows with status 1 or 2 reveal the second child of rlSelectShape, so the item layout
            // must give it at least two children.
            if (team.userJoinStatus != 0) {
                rlSelectShape.getChildAt(1).setVisibility(View.VISIBLE)
            }
            ucAvater.setData(team.profilePhoto, team.teamName)
            tvUserName.setText(team.teamName)
            view.clickWithDebounce {
                // Status 0 marks a joined team. Its info is fetched from the team's own
                // hostPrefix, stored as the current team, the socket is reconnected, UdunEvent
                // 1005 is posted, and then the drawer closes and the host activity finishes. On
                // failure only a toast appears and the current team is unchanged.
                if (team.userJoinStatus == 0) {
                    EasyHttp
                        .get(BaseHost.CURRENT_TEAM_INFO)
                        .baseUrl(team.hostPrefix)
                        .execute(
                            JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                                override fun onSuccess(data: JSONObject) {
                                    UserUtils.setCurrentTeam(data.toString())
                                    BrivovikWsManager.getInstance().rebuildConnect()
                                    EventBus.getDefault().post(UdunEvent(1005, ""))
                                    XPopup.Builder(context)
                                        .asCustom(this@LeftPersonalWalletDrawerPopup).dismiss()
                                    (mContext as BrivovikBaseActivity).finish()
                                }

                                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                                    ToastUtils.showToast(msg)
                                }

                            }))
                } else {
                    if (team.userJoinStatus == 2) {
                        var bundle = Bundle()
                        // The row holds the same instance that is in unJoinTeams, so indexOf finds
                        // its position. Example: tapping the second of three invitations passes
                        // index 1.
                        bundle.putInt("index", unJoinTeams.indexOf(team))
                        bundle.putSerializable("list", unJoinTeams)
                        showActivity(TeamAuthorityActivityBrivovik::class.java, bundle)
                    } else {
                        if (team.userJoinStatus == 1) {
                            // The placeholder is always at index 0, so removing it and inserting
                            // the invitations there expands them in place. The redraw then shows
                            // them as status 2 rows, until the next getTeamList collapses them
                            // again.
                            teams.removeAt(0)
                            teams.addAll(0, unJoinTeams)
                            updateTeamListUI()
                        }
                    }
                }
            }
            findViewById<LinearLayout>(R.id.team_list).addView(view)
        }


    }


    /**
     * Starts the activity from mContext, adds extras only when a bundle is given, and then
     * dismisses this drawer.
     */
    protected fun showActivity(cls: Class<*>, bundle: Bundle?) {
        val intent = Intent(mContext, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        mContext.startActivity(intent)
        XPopup.Builder(context).asCustom(this).dismiss()
    }
    /**
     * Reloads both the balance and the team rows, for use after the current team has changed.
     */
    fun onTeamChange() {
        initData()
    }
}
