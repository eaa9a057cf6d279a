/*
 * Shows the team tab. With a current team it shows the team's name and logo and three short
 * horizontal previews: staff, whitelisted addresses and roles. Without one it shows a summary of
 * pending team invites. initViews wires the clicks and adapters, then picks one of the two layouts
 * from UserUtils.getCurrentTeam(). The three list fields are shared with their adapters; each
 * network callback clears and refills one list in place and then notifies its adapter. EventBus
 * events re-run the loading path, and the subscription lasts from initViews until onDestroy.
 */
package com.brivovik.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.brivovik.R
import com.brivovik.adapter.TeamRoleListAdapter
import com.brivovik.adapter.TeamStaffListAdapter
import com.brivovik.adapter.TeamWhiteAddressAdapter
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.base.BrivovikBaseFragment
import com.brivovik.customer.StackItemDecoration
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.StaffManageDialog
import com.brivovik.dialog.TeamListDialog
import com.brivovik.dialog.TeamOperationDialog
import com.brivovik.dialog.TeamRoleListDialog
import com.brivovik.dialog.WhiteAddressListDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.Roles
import com.my.data.bean.TeamStaffBean
import com.my.data.bean.TeamUnJoin
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletAddressBean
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

class TeamFragmentBrivovik : BrivovikBaseFragment() {
    /**
     * Backing list for the address preview adapter; it holds at most two addresses plus one
     * trailing summary item with showType 1.
     */
    private var teamAddressList = ArrayList<WalletAddressBean>()
    /**
     * Backing list for the staff preview adapter, trimmed the same way as the address list: up to
     * two rows plus a summary item.
     */
    private var teamStaffData = ArrayList<TeamStaffBean>()
    /**
     * Backing list for the role preview adapter; its summary item uses type = 1 and counts the
     * roles actually returned.
     */
    private var teamRoleData = ArrayList<Roles>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_team
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so the check lets initViews run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        var refresh = requireView().findViewById<SwipeRefreshLayout>(R.id.refresh)
        // A pull reloads the header and all three previews; each of the three requests clears the
        // spinner when it finishes, so the first response to arrive stops it.
        refresh?.setOnRefreshListener {
            refresh.isRefreshing = true
            updateTeamInfo()
            getTeamOtherInfo()
        }
        var changeTeam = requireView().findViewById<LinearLayout>(R.id.changeTeam)
        changeTeam.clickWithDebounce {
            TeamListDialog(requireContext(),
                2).show()
        }
        var more = requireView().findViewById<LinearLayout>(R.id.more)
        more.clickWithDebounce {
            var teamOperationDialog = TeamOperationDialog(requireContext())
            // The popup is anchored to the "more" view so it opens next to the tapped button.
            teamOperationDialog.showPop(requireView().findViewById(R.id.more))
        }
        var staffManage = requireView().findViewById<LinearLayout>(R.id.staffManage)
        staffManage.clickWithDebounce {
            StaffManageDialog(requireContext()).show()
        }
        var addressManage = requireView().findViewById<LinearLayout>(R.id.addressManage)
        addressManage.clickWithDebounce {
            // The cast assumes the host activity is a BrivovikBaseActivity; any other host would
            // throw ClassCastException here.
            WhiteAddressListDialog(activity as BrivovikBaseActivity,"","",null).show()
        }
        var roleManage = requireView().findViewById<LinearLayout>(R.id.roleManage)
        roleManage.clickWithDebounce {
            TeamRoleListDialog(context).show()
        }
        var teamWhiteAddress =
            requireView().findViewById<RecyclerView>(R.id.teamWhiteAddress)
        teamWhiteAddress?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        var whiteAddressAdapter = TeamWhiteAddressAdapter(teamAddressList)
        requireView().findViewById<RecyclerView>(R.id.teamWhiteAddress).adapter = whiteAddressAdapter
        // Any child click opens the full address list dialog, whatever the position, so the
        // summary item and the real items lead to the same place.
        whiteAddressAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                WhiteAddressListDialog(activity as BrivovikBaseActivity,"","",null).show()
            }
        })

        teamWhiteAddress?.addItemDecoration(
            StackItemDecoration()
        )


        var teamStaffList = requireView().findViewById<RecyclerView>(R.id.teamStaffList)
        teamStaffList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        var staffAdapter = TeamStaffListAdapter(teamStaffData)
        // As with addresses, a child click on any staff preview item opens the staff management
        // dialog rather than a per-person view.
        staffAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                StaffManageDialog(requireContext()).show()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.teamStaffList).adapter = staffAdapter
        teamStaffList?.addItemDecoration(
            StackItemDecoration()
        )

        var teamRoleList = requireView().findViewById<RecyclerView>(R.id.teamRoleList)
        teamRoleList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        var roleAdapter = TeamRoleListAdapter(teamRoleData)
        roleAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                TeamRoleListDialog(context).show()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.teamRoleList).adapter = roleAdapter
        teamRoleList?.addItemDecoration(
            StackItemDecoration()
        )

        // The current team decides the screen. With a team, the refreshable team content is shown
        // and loaded. Without one, only the invite layout is shown and the invite list is
        // requested.
        if (UserUtils.getCurrentTeam() != null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.walletTeamLayout).visibility = View.GONE
            onTeamChange()
            updateTeamInfo()
            getTeamOtherInfo()
        } else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.walletTeamLayout).visibility =
                View.VISIBLE
            getInviteList()
        }
    }

    private fun getInviteList() {
        EasyHttp.get(BaseHost.TEAM_INVITE_LIST)
            .baseUrl(BaseHost.BASE_URL)
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    // The response can arrive after the fragment's view is destroyed;
                    // requireView() would then throw IllegalStateException, so the callback stops
                    // here.
                    if (view == null) return
                    if (data.length() > 0) {
                        GsonUtil.jsonToList(data.toString(),
                            TeamUnJoin::class.java)

                        // Builds a curly-quoted list of team names joined by the ideographic
                        // comma, then the "etc N" description. For teams A and B the text starts
                        // with “A、B” followed by a space, then the str_etc text, then 2.
                        var sb = SpannableStringBuilder()
                        sb.append("\u201c")
                        for (i in 0 until data.length()) {
                            sb.append(data.optJSONObject(i).optString("teamName"))
                            if (i != data.length() - 1) {
                                sb.append("\u3001")
                            }
                        }
                        sb.append("\u201d " + getString(R.string.str_etc) + " " + data.length() + getString(
                            R.string.str_team_invite_desc))
                        Log.d("TEAM_INVITE_LIST", "onSuccess: " + sb)
                        // Team names up to the trailing description are shown bold
                        var boldSpan: StyleSpan = StyleSpan(Typeface.BOLD)
                        // indexOf finds where the str_etc suffix starts, so the bold and colour
                        // spans cover the quotes, the names and the space before it, but not the
                        // count or description.
                        sb.setSpan(boldSpan,
                            0,
                            sb.indexOf(getString(R.string.str_etc) + " " + data.length() + getString(
                                R.string.str_team_invite_desc)), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                        sb.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_main_text_color)),
                            0,
                            sb.indexOf(getString(R.string.str_etc) + " " + data.length() + getString(
                                R.string.str_team_invite_desc)), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        requireView().findViewById<TextView>(R.id.inviteDesc)
                            .setText(sb)
                    } else {
                        // An empty array falls back to the plain description string with no team
                        // names.
                        requireView().findViewById<TextView>(R.id.inviteDesc)
                            .setText(getString(R.string.str_team_invite_desc2))
                    }

                }

                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                    ToastUtils.showToast(msg)
                }

            }))
    }

    private fun updateTeamInfo() {
        // Without a current team the header is left untouched.
        var currentTeam = UserUtils.getCurrentTeam() ?: return
        requireView().findViewById<TextView>(R.id.teamNameView)
            .setText(currentTeam.teamName)
        // The avatar view gets both the photo and the team name.
        requireView().findViewById<TeamAvaterView>(R.id.teamLogo)
            .setData(currentTeam.profilePhoto, currentTeam.teamName)
    }

    /**
     * Sends three independent requests to the current team's own base URL, one each for staff,
     * addresses and roles. Each one fills its own list and clears the refresh spinner, and they
     * may finish in any order.
     */
    private fun getTeamOtherInfo() {
        EasyHttp.get(BaseHost.TEAM_USERS)
            .baseUrl(UserUtils.getCurrentTeam().teamUrl)
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // The staff endpoint returns a page object: "rows" holds the records and
                    // "total" holds the full count on the server.
                    var jsonStaffList = data.optJSONArray("rows")
                    var totalStaffCount = data.optInt("total")
                    var staffList =
                        GsonUtil.jsonToList(jsonStaffList.toString(),
                            TeamStaffBean::class.java) as MutableList<TeamStaffBean>
                    teamStaffData.clear()
                    // Only the first two rows are kept for the preview. If five rows come back
                    // with total 12, the list ends as two staff items plus a summary item with
                    // totalCount 12.
                    if (staffList.size >= 2) {
                        teamStaffData.addAll(staffList.subList(0, 2))
                    } else {
                        teamStaffData.addAll(staffList)
                    }
                    // The summary item is appended only when at least one real row exists, so an
                    // empty response leaves the preview empty.
                    if (teamStaffData.size > 0) {
                        teamStaffData.add(TeamStaffBean().apply {
                            showType = 1
                            totalCount = totalStaffCount
                        })
                    }
                    // The backing list is refreshed before this check, so only the adapter
                    // notification and spinner update are skipped once the view is gone.
                    if (view == null) return
                    requireView().findViewById<RecyclerView>(R.id.teamStaffList).adapter!!
                        .notifyDataSetChanged()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false

                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    if (view == null) return
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
                }

            }))
        //address
        EasyHttp.get(BaseHost.WHITE_ADDRESS_LIST)
            .baseUrl(UserUtils.getCurrentTeam().teamUrl)
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    var jsonAddressList = data.optJSONArray("rows")
                    // "total" from the server, not the number of rows received, becomes the
                    // summary count.
                    var totalAddressCount = data.optInt("total")
                    var addressList =
                        GsonUtil.jsonToList(jsonAddressList.toString(),
                            WalletAddressBean::class.java) as MutableList<WalletAddressBean>

                    teamAddressList.clear()
                    if (addressList.size >= 2) {
                        teamAddressList.addAll(addressList.subList(0, 2))
                    } else {
                        teamAddressList.addAll(addressList)
                    }
                    if (teamAddressList.size > 0) {
                        teamAddressList.add(WalletAddressBean().apply {
                            showType = 1
                            totalCount = totalAddressCount
                        })
                    }
                    if (view == null) return
                    requireView().findViewById<RecyclerView>(R.id.teamWhiteAddress).adapter!!
                        .notifyDataSetChanged()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    if (view == null) return
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false

                }

            }))
        EasyHttp.get(BaseHost.TEAM_ROLES)
            .baseUrl(UserUtils.getCurrentTeam().teamUrl)
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                // The roles endpoint returns a bare array with no total field, so the summary
                // count comes from the size of the parsed list.
                override fun onSuccess(data: JSONArray) {
                    teamRoleData.clear()
                    var roleList =
                        GsonUtil.jsonToList(data.toString(),
                            Roles::class.java) as MutableList<Roles>
                    if (roleList.size >= 2) {
                        teamRoleData.addAll(roleList.subList(0, 2))
                    } else {
                        teamRoleData.addAll(roleList)
                    }
                    if (teamRoleData.size > 0) {
                        teamRoleData.add(Roles().apply {
                            type = 1
                            // With five roles returned, the list holds two roles plus a summary
                            // item with totalCount 5.
                            totalCount = roleList.size
                        })
                    }
                    if (view == null) return
                    requireView().findViewById<RecyclerView>(R.id.teamRoleList).adapter!!
                        .notifyDataSetChanged()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false

                }

                override fun onFail(code: String?, msg: String?, data: JSONArray) {
                    if (view == null) return
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false

                }

            }))
    }

    /**
     * Reloads the header and previews for the current team. It then shows or hides each management
     * entry depending on whether the team's privileges include the matching show permission. When
     * initViews runs with a team, it calls this and then loads the same data again itself.
     */
    fun onTeamChange() {
        updateTeamInfo()
        getTeamOtherInfo()
        Log.d("onTeamChange",
            "onTeamChange: " + UserUtils.getCurrentTeam().privPerms)
        // Each entry is toggled on its own, so a user may see any mix of the role, staff and
        // address entries.
        if (AuthorityConstant.containsTeamPrivs("team:role:show")) {
            requireView().findViewById<LinearLayout>(R.id.roleManage).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.roleManage).visibility = View.GONE
        }
        if (AuthorityConstant.containsTeamPrivs("team:user:show")) {
            requireView().findViewById<LinearLayout>(R.id.staffManage).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.staffManage).visibility = View.GONE
        }
        if (AuthorityConstant.containsTeamPrivs("team:address:show")) {
            requireView().findViewById<LinearLayout>(R.id.addressManage).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.addressManage).visibility = View.GONE
        }

    }

    /**
     * Reloads all three previews, not only addresses, because getTeamOtherInfo always sends all
     * three requests.
     */
    fun onAddressChange() {
        getTeamOtherInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration made in initViews. Events still arrive between view
        // destruction and here, which is why onEvent checks view first.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode delivers events on the UI thread, so the handler can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        if (view == null) return
        // Code 1002 reloads the current team. Code 1005 first switches from the invite layout to
        // the team layout and then reloads. Codes 1003, 1004 and 1016 only reload the previews.
        // Any other code is ignored.
        if (udunEvent.eventCode == 1002) {
            onTeamChange()
        } else if (udunEvent.eventCode == 1005) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.walletTeamLayout).visibility = View.GONE
            onTeamChange()
        } else if (udunEvent.eventCode == 1003 || udunEvent.eventCode == 1004 || udunEvent.eventCode == 1016) {
            onAddressChange()
        }
    }
}
