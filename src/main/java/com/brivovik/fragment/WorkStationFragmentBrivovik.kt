/*
 * Builds a workstation screen that shows either the current team's wallets and shortcuts or, when
 * no team is selected, a panel of pending team invitations. initViews registers with EventBus,
 * wires every click handler, then picks the mode from UserUtils.getCurrentTeam(): it either runs
 * judgeAuthority and getData, or runs getInviteList. The two network callbacks fill the fields
 * walletListData and inviteList in place, and the adapter and the join buttons read those fields
 * later. Pull-to-refresh and the handled UdunEvent codes reload the wallets through getData, and
 * the EventBus registration is undone in onDestroy.
 */
package com.brivovik.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brivovik.R
import com.brivovik.activity.ApplicationListActivityBrivovik
import com.brivovik.activity.BillListActivityBrivovik
import com.brivovik.activity.CoorperateActivityBrivovik
import com.brivovik.activity.CreateTeamActivityBrivovik
import com.brivovik.activity.PayApplyActivityBrivovik
import com.brivovik.activity.TeamAuthorityActivityBrivovik
import com.brivovik.activity.WalletDetailNewActivityBrivovik
import com.brivovik.activity.project.ProjectListActivityBrivovik
import com.brivovik.adapter.WalletListAdapter
import com.brivovik.base.BrivovikBaseFragment
import com.brivovik.customer.StackItemDecoration
import com.brivovik.dialog.CreateWalletTypeDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.TeamUnJoin
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletBean
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONArrayCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so that the refresh layout registered in
 * initViews calls onRefresh when the user pulls down.
 */
class WorkStationFragmentBrivovik : BrivovikBaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Backing list shared with WalletListAdapter: getData clears and refills this same instance,
     * then calls notifyDataSetChanged. After a successful load it holds at most two mode "C"
     * wallets plus one trailing entry with type 1, so its size is 1 to 3.
     */
    private val walletListData = ArrayList<WalletBean>()
    /**
     * Stays empty until getInviteList succeeds, so until then both join buttons show the no-invite
     * toast instead of opening TeamAuthorityActivityBrivovik.
     */
    private val inviteList = ArrayList<TeamUnJoin>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_work_station
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initViews call on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this)
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(this)
        requireView().findViewById<RecyclerView>(R.id.wallet_RV).run {
            layoutManager= LinearLayoutManager(this@WorkStationFragmentBrivovik.context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = WalletListAdapter(walletListData)
            // position indexes walletListData, so tapping the second wallet card passes
            // selectedWallet = 1 to the detail screen.
            adapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.wallet) {
                    val bundle = Bundle()
                    bundle.putInt("selectedWallet", position)
                    showActivity(WalletDetailNewActivityBrivovik::class.java, bundle)
                } else if (view.id == com.lxj.xpopup.R.id.add) {
                    // Creating a wallet needs the team privilege; without it the handler shows a
                    // toast and returns before the dialog opens.
                    if (!AuthorityConstant.containsTeamPrivs("team:user:wallet:add")) {
                        ToastUtils.showToast(getString(R.string.str_no_authority))
                        return@setOnItemChildClickListener
                    }
                    CreateWalletTypeDialog(this@WorkStationFragmentBrivovik.requireContext()).show()
                }
            }
            this.adapter=adapter
            addItemDecoration(StackItemDecoration())
        }
        requireView().findViewById<LinearLayout>(R.id.walletOverview).clickWithDebounce {
            // A size of 1 means only the trailing type-1 entry is present, so no mode "C" wallet
            // was loaded and the tap offers wallet creation. With one real wallet the size is 2
            // and the detail screen opens. Before getData succeeds the list is empty (size 0), so
            // the detail screen also opens.
            if (walletListData.size == 1) {
                if (!AuthorityConstant.containsTeamPrivs("team:user:wallet:add")!!) {
                    ToastUtils.showToast(getString(R.string.str_no_authority))
                    return@clickWithDebounce
                }
                CreateWalletTypeDialog(requireContext()).show()
            } else {
                showActivity(WalletDetailNewActivityBrivovik::class.java)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.application).clickWithDebounce {
            showActivity(ApplicationListActivityBrivovik::class.java)
        }
        requireView().findViewById<LinearLayout>(R.id.billListOverview).clickWithDebounce {
            showActivity(BillListActivityBrivovik::class.java)
        }
        requireView().findViewById<TextView>(R.id.cooperate).clickWithDebounce {
            showActivity(CoorperateActivityBrivovik::class.java)
        }
        requireView().findViewById<TextView>(R.id.project).clickWithDebounce {
            // Checks the privilege again at click time, although judgeAuthority already hides this
            // view when the privilege is missing.
            if (AuthorityConstant.containsTeamPrivs("team:project:show")) {
                showActivity(ProjectListActivityBrivovik::class.java)
            } else {
                ToastUtils.showToast(getString(R.string.str_no_authority))
            }
        }
        requireView().findViewById<LinearLayout>(R.id.payApply).clickWithDebounce {
            // 付款申请
            showActivity(PayApplyActivityBrivovik::class.java)
        }
        requireView().findViewById<TextView>(R.id.check_and_join).clickWithDebounce {
            // Passes the whole invite list with index 0, so the authority screen starts at the
            // first invitation. The join_team button below repeats the same logic.
            if (inviteList != null && inviteList.size > 0) {
                val bundle = Bundle()
                bundle.putSerializable("list", inviteList)
                bundle.putInt("index", 0)
                showActivity(TeamAuthorityActivityBrivovik::class.java, bundle)
            } else {
                ToastUtils.showToast(getString(R.string.str_no_team_invite))
            }
        }
        requireView().findViewById<Button>(R.id.join_team).clickWithDebounce {
            if (inviteList != null && inviteList.size > 0) {
                val bundle = Bundle()
                bundle.putSerializable("list", inviteList)
                bundle.putInt("index", 0)
                showActivity(TeamAuthorityActivityBrivovik::class.java, bundle)
            } else {
                ToastUtils.showToast(getString(R.string.str_no_team_invite))
            }
        }
        requireView().findViewById<Button>(R.id.create_team).clickWithDebounce {
            showActivity(CreateTeamActivityBrivovik::class.java)
        }
        // With a current team, the wallet area is shown and the invite panel is hidden. Without
        // one, only the invite panel is visible and just the invitations are fetched.
        val currentTeamBean = UserUtils.getCurrentTeam()
        Log.d("WorkStationFragment", "initViews: $currentTeamBean")
        if (currentTeamBean != null) {
            //显示钱包和团队
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.wallet_team_layout).visibility =
                View.GONE
            // Runs before the asynchronous getData so that the shortcut visibility is correct
            // before any wallet data arrives.
            judgeAuthority()
            getData()
        } else {
            //只显示团队
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.wallet_team_layout).visibility =
                View.VISIBLE
            getInviteList()
        }
    }

    private fun getInviteList() {
        EasyHttp.get(BaseHost.TEAM_INVITE_LIST)
            .baseUrl(BaseHost.BASE_URL)
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    // The response can arrive after the view is destroyed, and then requireView
                    // would throw. Returning early leaves inviteList unchanged.
                    if (this@WorkStationFragmentBrivovik.view == null) return
                    // Clears the list before the length check, so an empty response leaves no
                    // stale invitations behind for the join buttons.
                    inviteList.clear()
                    if (data.length() > 0) {
                        val gsonArray = GsonUtil.jsonToList(data.toString(), TeamUnJoin::class.java)
                        // New invites replace the contents of inviteList, which both join buttons
                        // pass on whole with index 0.
                        inviteList.addAll(gsonArray)
                        // Builds the invitation text. For example, teams named A and B give “A、B”
                        // followed by a space, the str_etc text, a space, then 2 and the
                        // str_team_invite_desc text. The separator is added after every name
                        // except the last.
                        val spannableString = SpannableStringBuilder()
                        spannableString.append("“")
                        for (i in 0 until data.length()) {
                            spannableString.append(data.optJSONObject(i).optString("teamName"))
                            if (i != data.length() - 1) {
                                spannableString.append("、")
                            }
                        }
                        spannableString.append(
                            "” ${getString(R.string.str_etc)} ${data.length()}${
                                getString(
                                    R.string.str_team_invite_desc
                                )
                            }"
                        )
                        Log.d("TEAM_INVITE_LIST", "onSuccess: $spannableString")
                        // The bold span and the color span below both run from index 0 to the
                        // first occurrence of the trailing "etc + count + description" text. That
                        // range styles the opening quote, the names, the closing quote and the
                        // space after it. EXCLUSIVE_INCLUSIVE lets text inserted at the span's end
                        // take on the style.
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            spannableString.indexOf(
                                "${getString(R.string.str_etc)} ${data.length()}${
                                    getString(
                                        R.string.str_team_invite_desc
                                    )
                                }"
                            ),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        spannableString.setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.color_main_text_color)),
                            0,
                            spannableString.indexOf(
                                "${getString(R.string.str_etc)} ${data.length()}${
                                    getString(
                                        R.string.str_team_invite_desc
                                    )
                                }"
                            ),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        requireView().findViewById<TextView>(R.id.invite_desc).text =
                            spannableString
                        requireView().findViewById<TextView>(R.id.check_and_join).visibility =
                            View.VISIBLE
                    } else {
                        // With no invitations the panel shows the alternative description and
                        // hides the check-and-join link.
                        requireView().findViewById<TextView>(R.id.invite_desc).text =
                            getString(R.string.str_team_invite_desc2)
                        requireView().findViewById<TextView>(R.id.check_and_join).visibility =
                            View.GONE
                    }
                }

                // On failure only a toast is shown. inviteList and the panel text keep whatever a
                // previous call left.
                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * Toggles the bill, payment-apply and project shortcuts from the current team's privileges. It
     * is called again from onTeamChange because the privileges can differ after a team switch.
     */
    private fun judgeAuthority() {
        if (AuthorityConstant.containsTeamPrivs("team:bill:show")) {
            requireView().findViewById<LinearLayout>(R.id.billListOverview).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.billListOverview).visibility = View.GONE
        }
        if (AuthorityConstant.containsTeamPrivs("team:payment:apply")) {
            requireView().findViewById<LinearLayout>(R.id.payApply).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.payApply).visibility = View.GONE
        }
        if (AuthorityConstant.containsTeamPrivs("team:project:show")) {
            requireView().findViewById<TextView>(R.id.project).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.project).visibility = View.GONE
        }


    }

    private fun getData() {
        // Shows the spinner before the request starts. onFail and a completed onSuccess clear it,
        // but the early return in onSuccess skips that because the view is gone.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
        EasyHttp.post(BaseHost.WALLET_LIST)
            .baseUrl(UserUtils.getCurrentTeam().getTeamUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray) {
                    // Skips all updates when the view is already destroyed, so requireView is
                    // never reached without a view.
                    if (this@WorkStationFragmentBrivovik.view == null) return
                    val gsonArray = GsonUtil.jsonToList(data.toString(), WalletBean::class.java)
                    // Only mode "C" wallets are kept. Both the displayed cards and the total count
                    // use this filtered list.
                    val walletList = gsonArray.filter { it.mode == "C" }
                    walletListData.clear()
                    // Caps the carousel at two wallets. For example, five "C" wallets give the
                    // first two plus the trailing entry (3 items), while the total count still
                    // reads 5.
                    if (walletList.size > 2) {
                        walletListData.addAll(walletList.subList(0, 2))
                    } else {
                        walletListData.addAll(walletList)
                    }
                    // A type-1 entry is always appended as the last item, so after success the
                    // list is never empty, and the walletOverview click relies on size 1 meaning
                    // no real wallet.
                    val walletBean = WalletBean()
                    walletBean.type = 1
                    walletListData.add(walletBean)
                    requireView().findViewById<RecyclerView>(R.id.wallet_RV).adapter!!.notifyDataSetChanged()
                    // Uses walletList, the filtered list before the cap, so the count is the full
                    // number of mode "C" wallets and not the number of cards shown.
                    if (walletList.isNotEmpty()) {
                        requireView().findViewById<TextView>(R.id.total_wallet_count).text =
                            getString(R.string.str_total_wallet_count, walletList.size.toString())
                    } else {
                        requireView().findViewById<TextView>(R.id.total_wallet_count).text =
                            getString(R.string.str_no_wallet)
                    }
                    requireView().findViewById<TextView>(R.id.welcome_txt).text =
                        getString(R.string.str_hello) + UserUtils.getCurrentUser().getNickName()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing =
                        false
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray?) {
                    this@WorkStationFragmentBrivovik.view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing =
                        false
                    ToastUtils.showToast(msg)
                }
            }))
    }

    /**
     * getData is asynchronous while the other two steps run at once. The welcome text is set here
     * and set again when getData succeeds.
     */
    fun onTeamChange() {
        getData()
        judgeAuthority()
        requireView().findViewById<TextView>(R.id.welcome_txt).text =
            getString(R.string.str_hello) + UserUtils.getCurrentUser().getNickName()
    }


    /**
     * Runs on the main thread, which permits the direct view access below. Because the
     * subscription lasts until onDestroy, events can arrive after the view is destroyed, and the
     * null check returns early in that case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UdunEvent) {
        if (view == null) return
        // Code 1005 also switches the screen from the invite panel to the wallet layout before
        // reloading. The other listed codes only reload through onTeamChange, and any other code
        // is ignored.
        if (event.eventCode == 1005) {
            //显示钱包和团队
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.wallet_team_layout).visibility =
                View.GONE
            onTeamChange()
        } else if (event.eventCode == 1011) {
            onTeamChange()
        } else if (event.eventCode == 1000) {
            onTeamChange()
        } else if (event.eventCode == 1024) {
            onTeamChange()
        }


    }

    /**
     * Called by the SwipeRefreshLayout; getData sets the spinner itself and clears it when the
     * request finishes.
     */
    override fun onRefresh() {
        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters in onDestroy and not when the view is destroyed, so events that arrive in
        // between are handled by the view null check in onEvent.
        EventBus.getDefault().unregister(this); //反注册EventBus
    }

}
