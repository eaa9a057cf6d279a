/*
 * Home screen of a team wallet app. It shows the current team's header, total wallet balance,
 * unread-notice dot, pending-task badge and a paged list of pending approval and signature tasks,
 * plus buttons for send, receive, payment apply and bills. initView wires the listeners and fires
 * the first EasyHttp requests. Each response callback writes into shared fields: the wallet list,
 * the task list backing the adapter and the two page counters. The task list loads in two stages:
 * approval pages come first, and once a short approval page arrives, signature pages are appended
 * to the same list. Pull-to-refresh, team changes and EventBus events reset both page counters to
 * 1 before reloading.
 */
package com.brivovik.activity.main

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brivovik.R
import com.brivovik.activity.BillListActivityBrivovik
import com.brivovik.base.BaseDialog
import com.brivovik.base.BrivovikBaseFragment
import com.brivovik.bean.CoorperateBean
import com.brivovik.bean.CoorperateStatusBean
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.AuditDetailDialog
import com.brivovik.dialog.NoticeDialog
import com.brivovik.dialog.ShadeApplyDetailDialog
import com.brivovik.dialog.SignDetailDialog
import com.brivovik.dialog.SimpleWalletListDialog
import com.brivovik.dialog.TeamAccountAfterExpireDialog
import com.brivovik.dialog.TeamAccountBeforeExpireDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.fragment.UserCenterFragmentBrivovik
import com.brivovik.utils.WalletUtils
import com.brivovik.views.notice.NoticeClassifyActivity
import com.brivovik.views.team.account.TeamAccountActivity
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.XPopup
import com.my.data.BaseHost
import com.my.data.bean.CoorperateApplyBean
import com.my.data.bean.CoorperatePayBean
import com.my.data.bean.CurrentTeamBean
import com.my.data.bean.NoticeBean
import com.my.data.bean.TeamExpansion
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletBean
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.LongObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.LogUtil
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.EasyHttp

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class HomeFragmentBrivovik : BrivovikBaseFragment() {


    /**
     * Assigned in initView before the first load request goes out, because the load callbacks call
     * notifyDataSetChanged on it.
     */
    private lateinit var adapter: CoorperateOverviewAdapter2;
    /**
     * Created in initView and nullable, so onTeamChange, updateTreamName and onEvent reach it only
     * through safe calls.
     */
    internal var leftTeam: LeftTeamDrawerPopup? = null
    /**
     * Replaced wholesale by every successful loadTeamBalance. The send and receive buttons read it
     * and refuse to open the wallet picker while it is empty. It is internal so callback classes
     * outside this fragment can read it.
     */
    internal var walletListData: ArrayList<WalletBean> = ArrayList()
    /**
     * 1-based page index for the approval request. It is incremented after each successful
     * approval page and reset to 1 on any full refresh.
     */
    private var pageNumAudit: Int = 1
    /**
     * 1-based page index for the signature request, advanced only when loadUndoList2 succeeds.
     */
    private var pageNumSign: Int = 1
    /**
     * The same list instance is handed to the adapter, so in-place changes followed by
     * notifyDataSetChanged redraw the RecyclerView. It is cleared only when an approval page 1
     * arrives, so load-more appends.
     */
    private val coorperateList = ArrayList<CoorperateBean>()
    /**
     * Holds at most the one upgrade dialog built by showUpgradeDialog, which clears the list
     * before adding. loadTeam uses it to dismiss a still-showing dialog.
     */
    var upGradeDialogs : ArrayList<BaseDialog> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initViews call from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
    }

    private fun initView() {
        leftTeam = LeftTeamDrawerPopup(requireContext())
        requireView().findViewById<ImageView>(R.id.iv_user).clickWithDebounce {
            startContainerActivity(UserCenterFragmentBrivovik::class.java.canonicalName, null)
        }

        // SmartRefreshLayout is used only for load-more, and the swipe layout starts disabled
        // until the AppBar offset listener enables it.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableRefresh(false)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = false

        requireView().findViewById<AppBarLayout>(R.id.mAppBarLayout)
            .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                //只有AppBarLayout完全展开(verticalOffset>=0)时才允许下拉刷新
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled =
                    verticalOffset >= 0
            })
        // A manual refresh reloads balance, list and badge but not the team header. Counters are
        // reset before loadUndoList so the first response clears the old rows.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener {
                loadTeamBalance()
                pageNumAudit = 1
                pageNumSign = 1
                loadUndoList()
                loadUndoCount()
            }
        // Load-more happens only on an explicit pull, never automatically or on a short list. It
        // reuses loadUndoList with the advanced counters, so it fetches the next page.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
            .setEnableLoadMoreWhenContentNotFull(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableAutoLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener {
            loadUndoList()
        }
        // Sets the navigation bar colour globally for every XPopup shown afterwards, including the
        // team drawer.
        XPopup.setNavigationBarColor(Color.parseColor("#ffffff"))
        // The toggle action gets a fresh empty Ref.ObjectRef holder together with this fragment.
        requireView().findViewById<LinearLayout>(R.id.team_drawer).clickWithDebounce(action = TeamPopupToggle(Ref.ObjectRef(), this))

        requireView().findViewById<ImageView>(R.id.bytetrack).clickWithDebounce {
            showActivity(NoticeClassifyActivity::class.java)
        }

        // Send and receive differ only in the listener passed to the wallet picker:
        // WalletSwitchWithCheckListener here, WalletSwitchListener for receive.
        requireView().findViewById<LinearLayout>(R.id.trans_send).clickWithDebounce {
            if (walletListData.size > 0) {
                SimpleWalletListDialog(
                    requireContext(),
                    walletListData,
                    WalletSwitchWithCheckListener(this)
                ).show()
            } else {
                ToastUtils.showToast(getString(R.string.str_no_wallet))
            }
        }

        requireView().findViewById<LinearLayout>(R.id.trans_receive).clickWithDebounce {
            if (walletListData.size > 0) {
                SimpleWalletListDialog(
                    requireContext(), walletListData,
                    WalletSwitchListener(this)
                ).show()
            } else {
                ToastUtils.showToast(getString(R.string.str_no_wallet))
            }
        }


        // The privilege check runs on the client before any request. The payment apply list
        // response goes to PayApplyCallback, which receives this fragment.
        requireView().findViewById<LinearLayout>(R.id.apply_pay).clickWithDebounce {
            if (!AuthorityConstant.containsTeamPrivs("team:payment:apply")) {
                ToastUtils.showToast(getString(R.string.str_no_authority))
            } else {
                EasyHttp.get(BaseHost.PAY_APPLY_LIST)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .execute(JSONArrayCallBack(PayApplyCallback(this)))
            }
        }

        requireView().findViewById<LinearLayout>(R.id.bill_list).clickWithDebounce {
            if (!AuthorityConstant.containsTeamPrivs("team:bill:show")) {
                ToastUtils.showToast(getString(R.string.str_no_authority))
            } else {
                showActivity(BillListActivityBrivovik::class.java)
            }
        }

        adapter = CoorperateOverviewAdapter2(coorperateList,true)
        // Rows of type 1 are approval tasks and open the audit dialog. For any other type,
        // apply.type chooses the dialog: 0 opens the apply detail, 1 opens the sign detail, and
        // other values open nothing. The process listeners are empty, so a decision made in a
        // dialog does not reload this list.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            var bean = coorperateList[position]
            if(bean.coorperateType == 1){
                AuditDetailDialog(requireContext(),bean.pay,object :AuditDetailDialog.OnAuditProcessListener{
                    override fun onProcess(isPass: Boolean, taskId: String) {

                    }
                }).show()
            }else{
                when(bean.apply.type){
                    0->{
                        ShadeApplyDetailDialog(requireContext(),bean.apply,object : ShadeApplyDetailDialog.OnAuditProcessListener{
                            override fun onProcess(isPass: Boolean, taskId: Long) {

                            }
                        }).show()
                    }
                    1->{
                        SignDetailDialog(requireContext(),bean.apply,object : SignDetailDialog.OnAuditProcessListener{
                            override fun onProcess(isPass: Boolean, taskId: Long) {

                            }
                        }).show()
                    }
                }
            }


        }

        requireView().findViewById<RecyclerView>(R.id.coorperate_r_v).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.coorperate_r_v).adapter = adapter
        // These requests run concurrently, and their responses can arrive in any order. Each one
        // updates only its own views.
        loadTeam()
        loadTeamBalance()
        loadUndoList()
        loadUndoCount()
        getSystemNotice()

    }

    /**
     * The wallet and type are handed to ChangeWalletCoinCallback together with the system coin list.
     */
    internal fun changeWalletCoin(walletBean: WalletBean, type: Int) {
        // Fetches the system coin list from the current URL. The chosen wallet and type travel
        // with the callback and are not sent in the request.
        EasyHttp.get(BaseHost.SYSTEM_COIN_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(ChangeWalletCoinCallback(walletBean,type,this)))
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so the dot reflects notices read on other screens.
        hasNewNotice()
    }

    private fun getSystemNotice() {
        // Asks for exactly one unread SYSTEM notice: page 1 with size 1 and isRead 0. If a row
        // comes back, it is shown in a NoticeDialog at once.
        EasyHttp.get(BaseHost.NOTICE_PAGE)
            .params("categoryKey", "SYSTEM")
            .params("pageNum", "1")
            .params("pageSize", "1")
            .params("isRead", "0")
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    LogUtil.e("data", data.toString())
                    data?.let {
                        val rows = data.optJSONArray("rows")
                        rows?.let {
                            val list = GsonUtil.jsonToList(
                                rows.toString(),
                                NoticeBean::class.java
                            )
                            list?.let {
                                if (list.size > 0) {
                                    var noticeBean = list[0]
                                    // The content field is a JSON string, parsed into the nested
                                    // notice object. When it is null, notice is left as the list
                                    // parsing set it.
                                    if (noticeBean.content != null) noticeBean.notice =
                                        GsonUtil.GsonToBean(
                                            noticeBean.content,
                                            NoticeBean.NoticeContent::class.java
                                        )
                                    val noticeDialog = NoticeDialog(
                                        activity,
                                        ReadNoticeStatusAction
                                    )
                                    noticeDialog.initNoticeBean(noticeBean)
                                    noticeDialog.show()
                                }
                            }
                        }
                    }
                }

                override fun onFail(code: String, msg: String, data: JSONObject?) {
                    LogUtil.e("tag", msg)
                }

            }))
    }

    private fun hasNewNotice() {

        // A total above 0 shows the dot. Zero or a failed request hides it with INVISIBLE, which
        // keeps its layout space.
        EasyHttp.get(BaseHost.NOTICE_TOTAL)
            .params("isRead", "0")
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(LongObjectCallBack(object : LongObjectCallBack.HttpInterface {
                override fun onSuccess(total: Long) {
                    if (total > 0) {
                        requireView().findViewById<View>(R.id.notify_new).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<View>(R.id.notify_new).visibility = View.INVISIBLE
                    }
                }

                override fun onFail(code: String, msg: String, data: Long) {
                    requireView().findViewById<View>(R.id.notify_new).visibility = View.INVISIBLE
                }

            }))
    }

    private fun loadUndoCount() {
        // The badge needs two requests. The task count is kept only with the team:approval
        // privilege, otherwise 0, and on failure it also becomes 0. That value is passed to
        // loadUndoCount2, whose UndoCountCallback also receives the second total.
        EasyHttp.get(BaseHost.TASK_LIST_COUNT)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(LongObjectCallBack(object : LongObjectCallBack.HttpInterface {
                override fun onSuccess(count: Long) {
                    if(AuthorityConstant.containsTeamPrivs("team:approval")){
                        loadUndoCount2(count)
                    }else{
                        loadUndoCount2(0)
                    }
                }

                override fun onFail(code: String, msg: String, data: Long) {
                    loadUndoCount2(0)
                }
            }))
    }

    private fun loadUndoCount2(count: Long) {
        EasyHttp.get(BaseHost.TOTAL_LIST_COUNT)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(LongObjectCallBack(UndoCountCallback(count,this)))
    }

    /**
     * Caps the badge text. For example, 150 returns the str_name247 resource, while 99 returns
     * "99" and 0 returns "0".
     */
    internal fun getUndoCount(pendingTotal: Long): String {
        return if (pendingTotal > 99) {
            getString(R.string.str_name247)
        } else {
            pendingTotal.toString()
        }
    }

    private fun loadUndoList() {

        // Unlike most requests here, this uses the current team's teamUrl rather than
        // getCurrentUrl.
        EasyHttp.get(BaseHost.TASK_LIST)
            .baseUrl(UserUtils.getCurrentTeam()?.teamUrl)
            .params("pageSize", 10.toString())
            .params("pageNum", pageNumAudit.toString()).execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    // Both spinners are stopped no matter which one started the load, because one
                    // routine serves both refresh and load-more.
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setRefreshing(false);

                    val rows = data!!.optJSONArray("rows")
                    val total: Int = data.optInt("total")
                    var sizeTemp:Int = 0
                    // Only the first approval page clears the list, so a refresh starts fresh and
                    // load-more appends.
                    if (pageNumAudit == 1) {
                        coorperateList.clear()
                    }
                    // With total 0 no rows are parsed, sizeTemp stays 0, and the code moves
                    // straight on to signature tasks.
                    if (total > 0) {
                        val list = GsonUtil.jsonToList(
                            rows.toString(),
                            CoorperatePayBean::class.java
                        )
                        // sizeTemp counts parsed rows, not added rows. Without team:approval, a
                        // full page of 10 adds nothing yet still skips the signature load.
                        sizeTemp = list.size
                        for ((index, value) in list.withIndex()) {
                            val bean = CoorperateBean()
                            bean.coorperateType = 1
                            bean.pay = value
                            if(value != null && value.procVars != null){
                                bean.walletType = value.procVars.walletType
                            }
                            if (AuthorityConstant.containsTeamPrivs("team:approval")) {
                                val statusBean =
                                    CoorperateStatusBean()
                                statusBean.status = CoorperateStatusBean.APPROVING
                                bean.coorperateStatusBean = statusBean
                                coorperateList.add(bean)
                            }
                        }
                    }
                    // A page shorter than 10 means approvals are used up, so a signature page is
                    // appended. For example, with 12 approvals, page 1 (10 rows) only updates the
                    // UI, page 2 (2 rows) pulls signature page 1, and page 3 (0 rows) pulls
                    // signature page 2.
                    if (sizeTemp < 10) {
                        loadUndoList2()
                    } else {
                        updatecoorperateUI()
                    }
                    // The counter advances even past the last approval page. Later load-more calls
                    // then get short pages and keep pulling the next signature page.
                    pageNumAudit++
                    adapter.notifyDataSetChanged()
                }

                // The counter is not advanced on failure, so the next load-more retries the same
                // approval page.
                override fun onFail(code: String, msg: String, data: JSONObject?) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setRefreshing(false);
                    ToastUtils.showToast(msg)
                    updatecoorperateUI()
                }
            }))
    }

    private fun loadUndoList2() {
        // Uses the current team's teamUrl without a null check, unlike loadUndoList.
        EasyHttp.get(BaseHost.GENERAL_PAGE)
            .baseUrl(UserUtils.getCurrentTeam().teamUrl)
            .params("pageSize", 10.toString())
            .params("pageNum", pageNumSign.toString()).execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(response: JSONObject?) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setRefreshing(false);

                    val rows = response!!.optJSONArray("rows")
                    val list = GsonUtil.jsonToList(
                        rows.toString(),
                        CoorperateApplyBean::class.java
                    )
                    // Signature rows get type 2 and are added only with the team:signature
                    // privilege. pageNumSign still advances, so rows hidden by that check are not
                    // refetched.
                    for ((index, value) in list.withIndex()) {
                        val bean = CoorperateBean()
                        bean.coorperateType = 2
                        bean.apply = value
                        if(value != null){
                            bean.walletType = value.walletType
                        }
                        if (AuthorityConstant.containsTeamPrivs("team:signature")) {
                            val statusBean = CoorperateStatusBean()
                            statusBean.status = CoorperateStatusBean.SIGNING
                            bean.coorperateStatusBean = statusBean
                            coorperateList.add(bean)
                        }
                    }
                    updatecoorperateUI()
                    pageNumSign++
                    adapter.notifyDataSetChanged()
                }

                // Unlike the approval failure, this path shows no toast. It only stops the
                // spinners and refreshes the empty state.
                override fun onFail(code: String, msg: String, data: JSONObject?) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setRefreshing(false);
                    updatecoorperateUI()
                }
            }))
    }

    private fun loadTeamBalance() {
        // Two-stage balance load: the wallet list request replaces walletListData, then one detail
        // request per wallet feeds TeamBalanceCallback.
        EasyHttp.post(BaseHost.WALLET_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {

                    val sourceList = GsonUtil.jsonToList(
                        data!!.toString(),
                        WalletBean::class.java
                    )
                    walletListData.clear()
                    walletListData.addAll(sourceList)
                    // With no wallets there are no detail callbacks, so this branch writes the
                    // zero amount and stops the spinner itself. The try block covers requireView
                    // throwing once the fragment's view is gone.
                    if (walletListData.size == 0) {
                        try {
                            requireView().findViewById<TextView>(R.id.team_balance).text =
                                WalletUtils.getWalletAmount(0.0)
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                                .setRefreshing(false);
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        // 所有钱包详情回调共享同一个累计金额和完成计数
                        val total = Ref.DoubleRef()
                        // Both holders are new for each load, so every refresh starts counting
                        // from zero. Callbacks from an earlier load keep their own pair.
                        val index = Ref.IntRef()
                        for ((i, value) in sourceList.withIndex()) {
                            // One detail request per wallet, all in flight together, so their
                            // completion order is not fixed. Each uses the team's teamUrl, not the
                            // current URL.
                            EasyHttp.get(BaseHost.WALLET_DETAIL)
                                .baseUrl(UserUtils.getCurrentTeam().teamUrl)
                                .params("walletId", value.walletId.toString())
                                .execute(
                                    JSONObjectCallBack(
                                        TeamBalanceCallback(
                                            total,
                                            index,
                                            sourceList,
                                            this@HomeFragmentBrivovik
                                        )
                                    )
                                )
                        }
                    }
                }

                override fun onFail(code: String, msg: String, data: JSONArray?) {
                    ToastUtils.showToast(msg)
                    // The toast is shown even when detached, but the view is touched only while
                    // the fragment is added, because requireView would throw otherwise.
                    if (!isAdded) return
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setRefreshing(
                        false
                    );
                }
            }))
    }

    private fun loadTeam() {
        // An upgrade dialog left from a previous team is dismissed and forgotten, so it cannot
        // stay on screen over the new team's header.
        if(upGradeDialogs.size == 1){
            if ((upGradeDialogs!!.size > 0) && (upGradeDialogs!![0] != null)) {
                if (upGradeDialogs!![0].isShowing()) {
                    upGradeDialogs!![0]?.dismiss()
                }
            }
            upGradeDialogs!!.clear()
        }
        // Posts UdunEvent 9527003 on every loadTeam call, before the header is touched.
        handlerIsIntercepter()
        val currentTeam = UserUtils.getCurrentTeam()
        // With no current team, the header keeps its old values and no package request is made.
        if(currentTeam != null){
            requireView().findViewById<TextView>(R.id.current_team_name).setText(currentTeam.teamName)
            requireView().findViewById<TeamAvaterView>(R.id.current_team_avatr).setData(currentTeam!!.profilePhoto,currentTeam!!.teamName)
           // Package details for the team are fetched with a JSON content-type header and handled
           // by TeamLoadCallback, which gets the team and this fragment.
           EasyHttp.get(BaseHost.ACCOUNT_TPACKAGE).baseUrl(UserUtils.getCurrentUrl()).headers("Content-Type","application/json").execute(JSONObjectCallBack(TeamLoadCallback(currentTeam,this)))
        }
    }

    fun onTeamChange(){
        // Setting the AppBar behaviour offset to 0 re-expands the bar, which also lets the offset
        // listener re-enable pull-to-refresh. The nested scroll view is then scrolled to the top.
        var param = requireView().findViewById<AppBarLayout>(R.id.mAppBarLayout)
            .layoutParams as CoordinatorLayout.LayoutParams
        val behavior = param.behavior
        if(behavior is AppBarLayout.Behavior){
            if (behavior.topAndBottomOffset != 0) {
                behavior.topAndBottomOffset = 0
            }
        }
        requireView().findViewById<NestedScrollView>(R.id.mNestedScrollView).fullScroll(View.FOCUS_UP);
        // Everything that depends on the team reloads here, and the drawer is told about the
        // change and refreshes its team list.
        loadTeamBalance()
        pageNumAudit = 1
        pageNumSign = 1
        loadTeam()
        loadUndoList()
        loadUndoCount()
        leftTeam?.onTeamChange()
        leftTeam?.getTeamList()
    }

    internal fun showUpgradeDialog() {
        // Asks for used and available amounts per equity. Only the four listed codes are compared,
        // and the first one with used above available stops the loop. For example, used 6 against
        // available 5 shows the expired dialog, while equal values do not.
        EasyHttp.get(BaseHost.TEAM_ACCOUNT_USED)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {
                    val list = GsonUtil.jsonToList(
                        data.toString(),
                        TeamExpansion::class.java
                    )
                    var isExceed: Boolean = false
                    list?.apply {
                        for (expansion in this) {
                            when (expansion.equityCode) {
                                "team_single_wallet",
                                "team_multi_wallet",
                                "team_flow_num",
                                "team_user_num" -> {
                                    if (expansion.used > expansion.available) {
                                        isExceed = true
                                        break
                                    }

                                }

                                else -> {
                                }
                            }
                        }
                        if (isExceed) {
                            // context is null once the fragment is detached, and the dialog is
                            // then skipped. The new dialog replaces any stored one so loadTeam can
                            // dismiss it later.
                            context?.let {ctx->
                                val haveUpgradeAccess = AuthorityConstant.containsTeamPrivs("team:package:renew:upgrade")
                                TeamAccountAfterExpireDialog(ctx,haveUpgradeAccess,UpgradeDialogAction(this@HomeFragmentBrivovik)).apply {
                                    upGradeDialogs!!.clear()
                                    upGradeDialogs!!.add(this)
                                }.show()
                            }
                        }
                    }
                }

                override fun onFail(code: String, msg: String, data: JSONArray?) {
                }
            }))
    }

    internal fun getNoticeDay() {
        // Runs only for a current team whose isDowngrade is 0.
        UserUtils.getCurrentTeam()?.apply {
            if(isDowngrade==0){
                val currentTeam: CurrentTeamBean = this
                EasyHttp.get(BaseHost.TEAM_ACCOUNT_NOTICE_DAY)
                    .baseUrl(UserUtils.getCurrentUrl())
                    .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                        override fun onSuccess(response: JSONObject?) {
                            response?.let {
                                val zidon = currentTeam!!
                                // The before-expiry flag decides whether a dialog is shown. The
                                // downgrade day falls back to 0 when missing or unreadable.
                                val aBoolean: Boolean = it.optJSONObject("package_expire_before_notice").getBoolean("value")
                                var day = 0
                                try {
                                day = it.optJSONObject("package_automatic_downgrade_day").optInt("value",0)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                if (aBoolean) {
                                    // remainDays comes from the team captured when the request was
                                    // made, not from the response.
                                    showExpireDialog(zidon.remainDays,day)
                                }
                            }
                        }

                        override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                        }
                    }))
            }
        }
    }

    private fun showExpireDialog(remainDays: Int,downGradeDay:Int) {
        context?.let {
            TeamAccountBeforeExpireDialog(it,remainDays,downGradeDay, {
                // Without team:package:show the dialog still appears, but its action does nothing.
                // With the privilege it opens the account screen with renewFlag set to true.
                if (AuthorityConstant.containsTeamPrivs("team:package:show")) {
                    var bundle = Bundle()
                    bundle.putBoolean("renewFlag", true)
                    showActivity(TeamAccountActivity::class.java, bundle)
                }
            }).show()
        }
    }

    private fun updatecoorperateUI(){
        // The empty layout and the list are always opposite: an empty list shows the placeholder
        // and hides the RecyclerView.
        if (coorperateList != null && coorperateList.size > 0) {
            requireView().findViewById<RecyclerView>(R.id.coorperate_r_v).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.coorperate_r_v).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
        }
    }

    fun updateTreamName(){
        // Redraws the header from the cached current team without a request, then asks the drawer
        // to reload its team list.
        UserUtils.getCurrentTeam()?.let {
            requireView().findViewById<TextView>(R.id.current_team_name).text = it.teamName
            requireView().findViewById<TeamAvaterView>(R.id.current_team_avatr).setData(it.profilePhoto,it.teamName)

        }
        leftTeam?.getTeamList()
    }

    /**
     * Delivered on the main thread, so each branch may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        // 1013 reloads balance, task list and badge. 1022 reloads only the balance. 1024 reloads
        // the list and the drawer's user info but not the badge. 95270002 reruns loadTeam.
        // 95270004 shows the notice dot.
        if (udunEvent.eventCode == 1013) {
            loadTeamBalance()
            pageNumAudit = 1
            pageNumSign = 1
            loadUndoList()
            loadUndoCount()
        } else if (udunEvent.eventCode == 1022) {
            loadTeamBalance()
        } else if (udunEvent.eventCode == 1024) {
            pageNumAudit = 1
            pageNumSign = 1
            loadUndoList()
            leftTeam?.showUserInfo()
        }else if(udunEvent.eventCode == 95270002){
            loadTeam()
        }else if(udunEvent.eventCode == 95270004){
            requireView().findViewById<View>(R.id.notify_new).visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in initViews, so no event reaches this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun handlerIsIntercepter(){
        // Note that the posted code is 9527003, which onEvent does not handle itself.
        val event = UdunEvent(9527003, "");
        EventBus.getDefault().post(event);
    }
}
