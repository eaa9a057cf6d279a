/*
 * Shows a paged, filterable list of team cooperation items (payment audits, signature requests and
 * MPC-assign requests) across three tabs, with pending counters and a tab menu. initViews wires
 * the list, the filter header, pull-to-refresh and search, and initCoorperateType starts the
 * counters. processFilter switches tab and clears every filter, and getData turns the tab, the
 * business-type label text, the page and the filter fields into one GET request, then maps its
 * rows into CoorperateBean items. The label's text works as state: getData, processFilterStatus
 * and the row mapping all compare it with string resources. The counters chain two requests
 * through the shared needDealNums field, and EventBus events trigger reloads until onDestroy.
 */
package com.brivovik.activity.main

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivovik.R
import com.brivovik.activity.detail.CoorperateApplyDetailActivityBrivovik
import com.brivovik.activity.detail.CoorperateAuditDetailActivityBrivovik
import com.brivovik.activity.detail.CoorperateSignDetailActivityBrivovik
import com.brivovik.base.BrivovikBaseFragment
import com.brivovik.bean.CoorperateBean
import com.brivovik.bean.CoorperateStatusBean
import com.brivovik.customer.TeamAvaterView
import com.brivovik.dialog.CoorperateFilterApplyTypeDialog
import com.brivovik.dialog.CoorperateFilterBusinessTypeDialog
import com.brivovik.dialog.CoorperateFilterCoinDialog
import com.brivovik.dialog.CoorperateFilterStarterDialog
import com.brivovik.dialog.CoorperateFilterWalletDialog
import com.brivovik.extensions.clickWithDebounce
import com.my.data.BaseHost
import com.my.data.bean.CoorperateApplyBean
import com.my.data.bean.CoorperateApplyerBean
import com.my.data.bean.CoorperatePayBean
import com.my.data.bean.CurrentUserBean
import com.my.data.bean.PayApplyBean
import com.my.data.bean.SystemCoinBean
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletBean
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.LongObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.request.GetRequest

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class CoorperateFragmentBrivovik : BrivovikBaseFragment() {
    /**
     * The same list instance is handed to the adapter, so it is only cleared and appended in
     * place, each time followed by notifyDataSetChanged; assigning a new list would leave the
     * adapter showing the old one.
     */
    private var coorperateData = arrayListOf<CoorperateBean>()
    private lateinit var adapter: CoorperateOverviewAdapter2
    private lateinit var filterView: View
    /**
     * Its text is the current business-type label; getData, processFilterStatus and the row
     * mapping compare it with string resources instead of keeping a separate field.
     */
    lateinit var filterBusinessTypeText: TextView
    private lateinit var filterBusinessType: LinearLayout
    private lateinit var ivBusType: ImageView
    private lateinit var filterApplyType: LinearLayout
    private lateinit var filterCoinType: LinearLayout
    private lateinit var filterStarter: LinearLayout
    private lateinit var walletStarter: LinearLayout
    /**
     * Sums the signature count and then the approval count across getNeedDealCount and
     * getNeedDealCount2; it is reset to 0 only at the start of getNeedDealCount.
     */
    private var needDealNums = 0L
    private var myDealNums = 0L
    private var coorperateType = 1 // 1是未处理；2是已处理； 3是我发起的，默认是未处理
    /**
     * One-based page for getData; every filter change and refresh resets it to 1, load-more
     * increments it, and a failed later page steps it back.
     */
    var pageNum = 1
    /**
     * Filter ids stay empty strings when no filter is chosen, and getData sends a parameter only
     * for non-empty values.
     */
    var selectedTypeId = ""
    var selectedApplyerId = ""

    var selectedWalletId = ""
    /**
     * Sent only when both mainCoinType and coinType are non-empty.
     */
    var mainCoinType = ""
    var coinType = ""
    /**
     * Kept between calls, so a getData branch that sets only type reuses the endpoint chosen by
     * the previous call.
     */
    private var path: String = BaseHost.TASK_LIST // 任务列表接口
    override fun getLayoutId(): Int = R.layout.fragment_coorperate

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, and this registration lasts
        // until onDestroy, so the guard covers initViews running again for a recreated view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        updateAutor()
        requireView().findViewById<RecyclerView>(R.id.recycleList).layoutManager = LinearLayoutManager(requireContext())
        adapter = CoorperateOverviewAdapter2(coorperateData)
        // The position indexes coorperateData. The row's coorperateType, set in getData, picks the
        // screen: 1 opens the audit detail with the pay bean; otherwise apply.type 0 opens the
        // apply detail and 1 the sign detail, and any other type opens nothing. Each Bundle also
        // carries the row status and the current tab.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            var item = coorperateData[position]
            if (item.coorperateType == 1) { // 付款申请
                var intent = Bundle()
                intent.putSerializable("coorperate", item.pay)
                intent.putSerializable("coorperateStatusBean", item.coorperateStatusBean)
                intent.putSerializable("coorperateType", coorperateType)
                showActivity(CoorperateAuditDetailActivityBrivovik::class.java, intent)
            } else {
                if (item.apply.type == 0) {
                    // 申请授权
                    val intent = Bundle()
                    intent.putSerializable("coorperate", item.apply)
                    intent.putSerializable("coorperateType", coorperateType)
                    intent.putSerializable("coorperateStatusBean", item.coorperateStatusBean)
                    showActivity(CoorperateApplyDetailActivityBrivovik::class.java, intent)
                } else if (item.apply.type == 1) {
                    // 申请签名
                    val intent = Bundle()
                    intent.putSerializable("coorperate", item.apply)
                    intent.putSerializable("coorperateStatusBean", item.coorperateStatusBean)
                    intent.putSerializable("coorperateType", coorperateType)
                    showActivity(CoorperateSignDetailActivityBrivovik::class.java, intent)
                }
            }
        }
        // initFilterView must run here: it inflates the header whose views processFilter, getData
        // and the dialogs use, and the header is added to the adapter only after its listeners are
        // set.
        initFilterView()
        initCoorperateType()
        adapter.addHeaderView(filterView)
        requireView().findViewById<RecyclerView>(R.id.recycleList).adapter = adapter
        // More rows load only on an explicit pull, and never while the list is shorter than the
        // screen.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableAutoLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
            .setEnableLoadMoreWhenContentNotFull(false)
        // Pull-to-refresh reloads page 1 and both counters while keeping the current tab and
        // filters.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener {
            pageNum = 1
            getData()
            getNeedDealCount()
            loadCoorperateCount()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener {
            // Load-more asks for the next page; getData appends because pageNum is no longer 1,
            // and its onFail steps the page back.
            pageNum++
            getData()
        }
        // The first load runs on tab 1 with the header label as inflated.
        getData()
        requireView().findViewById<EditText>(R.id.search)
            .setOnEditorActionListener { textView, i, keyEvent ->
                var result = false
                // Only the search key reloads; getData reads the keyword from this field itself.
                if (i == EditorInfo.IME_ACTION_SEARCH) { // 搜索操作的键盘
                    pageNum = 1
                    getData()
                }
                return@setOnEditorActionListener result
            }

    }

    /**
     * Called when the team changes: returns to tab 1 with all filters cleared (processFilter also
     * reloads the list) and refetches both counters.
     */
    fun onTeamChange() {
        pageNum = 1
        processFilter(1)
        getNeedDealCount()
        loadCoorperateCount()
    }

    /**
     * First of two chained count requests. The signature total is added only with the signature
     * privilege and is then passed to getNeedDealCount2 as needDeal; on failure 0 is passed and
     * needDealNums stays 0.
     */
    private fun getNeedDealCount() {
        needDealNums = 0
        (EasyHttp.get(BaseHost.TOTAL_LIST_COUNT)
            .baseUrl(UserUtils.getCurrentUrl()) as GetRequest)
            .execute(LongObjectCallBack(object : LongObjectCallBack.HttpInterface {
                override fun onSuccess(data: Long) {
                    if (AuthorityConstant.containsTeamPrivs("team:signature")) {
                        needDealNums += data
                    }
                    getNeedDealCount2(needDealNums)
                }

                override fun onFail(code: String?, msg: String?, data: Long) {
                    getNeedDealCount2(0)
                }
            }))
    }

    /**
     * Second count request: adds the approval total when the privilege allows it, then writes the
     * needUndoCount label. Example: signature 3 and approval 5 with both privileges gives
     * needDealNums 8 and the label "5 <audit> ，3 <sign>". With only the signature privilege it
     * gives "0 <audit> ，3 <sign>". With neither privilege it shows "0 <count>".
     */
    private fun getNeedDealCount2(needDeal: Long) {
        (EasyHttp.get(BaseHost.TASK_LIST_COUNT)
            .baseUrl(UserUtils.getCurrentUrl()) as GetRequest)
            .execute(LongObjectCallBack(object : LongObjectCallBack.HttpInterface {
                override fun onSuccess(data: Long) {
                    var datatemp = data
                    if (AuthorityConstant.containsTeamPrivs("team:approval")) {
                        needDealNums += datatemp
                    } else {
                        datatemp = 0
                    }
                    // The total is updated before this check, so needDealNums is current even when
                    // a detached fragment skips the label update.
                    if (!isAdded) {
                        return
                    }
                    if (needDealNums > 0) {
                        requireView().findViewById<TextView>(R.id.needUndoCount).text =
                            datatemp.toString() + getString(R.string.str_space) + getString(R.string.str_coorperate_will_audit) +
                                    "，${needDeal}" + getString(R.string.str_space) + getString(R.string.str_coorperate_will_sign)
                    } else {
                        requireView().findViewById<TextView>(R.id.needUndoCount).text =
                            needDealNums.toString() + getString(R.string.str_space) + getString(R.string.str_coorperate_count)
                    }
                    showUndoCount()
                }

                // On failure the audit part reads 0 and needDealNums keeps only the signature
                // total that was passed in.
                override fun onFail(code: String?, msg: String?, data: Long) {
                    if (!isAdded || view == null) {
                        return
                    }
                    if (needDealNums > 0) {
                        requireView().findViewById<TextView>(R.id.needUndoCount).text =
                            "0" + getString(R.string.str_space) + getString(R.string.str_coorperate_will_audit) +
                                    "，${needDeal}" + getString(R.string.str_space) + getString(R.string.str_coorperate_will_sign)
                    } else {
                        requireView().findViewById<TextView>(R.id.needUndoCount).text =
                            needDealNums.toString() + getString(R.string.str_space) + getString(R.string.str_coorperate_count)
                    }
                    showUndoCount()
                }
            }))
    }

    /**
     * The badge appears only on tab 1 with a positive count; above 99 the number is replaced by
     * the str_name247 string resource.
     */
    private fun showUndoCount() {
        if (coorperateType == 1 && needDealNums > 0) {
            requireView().findViewById<TextView>(R.id.undoCount).text = needDealNums.toString()
            if (needDealNums > 99) {
                requireView().findViewById<TextView>(R.id.undoCount).text =
                    getString(R.string.str_name247)
            }
            requireView().findViewById<TextView>(R.id.undoCount).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.undoCount).visibility = View.GONE
        }
    }

    /**
     * Starts both counters and wires the tab menu. The header toggle fades the coorpreateType
     * overlay in or out, tapping the overlay closes it, and the three rows switch to tabs 1, 2 and
     * 3 through processFilter.
     */
    private fun initCoorperateType() {
        getNeedDealCount()
        loadCoorperateCount()
        requireView().findViewById<LinearLayout>(R.id.coorperateTypeChange).clickWithDebounce {
            if (requireView().findViewById<LinearLayout>(R.id.coorpreateType).visibility == View.GONE) {
                // The soft keyboard is hidden before the menu opens, using the search layout's
                // window token.
                val im =
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                im.hideSoftInputFromWindow(
                    requireView().findViewById<LinearLayout>(R.id.searchLayout).windowToken,
                    0
                )
                // Fades alpha from 0 to 1 over 300 ms; the overlay is made VISIBLE when the
                // animation starts, so the fade-in is seen.
                val scaleAnimator = ObjectAnimator.ofFloat(
                    requireView().findViewById<LinearLayout>(R.id.coorpreateType),
                    "alpha",
                    0f,
                    1f
                )
                scaleAnimator.duration = 300  // 设置动画时长

                // 添加动画监听器
                scaleAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // 动画开始时显示
                        requireView().findViewById<LinearLayout>(R.id.coorpreateType).visibility =
                            View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // 动画结束时不处理
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // 动画取消时不处理
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        // 动画repeat时不处理
                    }
                })

                scaleAnimator.start()
            } else {
                // Closing sets GONE when the animation starts, before the alpha change runs.
                val scaleAnimator = ObjectAnimator.ofFloat(
                    requireView().findViewById<LinearLayout>(R.id.coorpreateType),
                    "alpha",
                    1f,
                    0f
                )
                scaleAnimator.duration = 300  // 设置动画时长

                // 添加动画监听器
                scaleAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // 动画开始时隐藏
                        requireView().findViewById<LinearLayout>(R.id.coorpreateType).visibility =
                            View.GONE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // 动画结束时不处理
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // 动画取消时不处理
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        // 动画repeat时不处理
                    }
                })

                scaleAnimator.start()
            }

        }

        requireView().findViewById<LinearLayout>(R.id.coorpreateType).clickWithDebounce {
            dismissCoorperateType()
        }
        requireView().findViewById<LinearLayout>(R.id.undoList).clickWithDebounce {
            processFilter(1)
        }
        requireView().findViewById<LinearLayout>(R.id.didedList).clickWithDebounce {
            processFilter(2)
        }
        requireView().findViewById<LinearLayout>(R.id.myList).clickWithDebounce {
            processFilter(3)
        }
    }

    /**
     * Fetches the count for the "mine" tab into myDealNums and the selfUndoCount label; a failure
     * leaves both unchanged.
     */
    private fun loadCoorperateCount() {
        (EasyHttp.get(BaseHost.OWN_LIST_COUNT)
            .baseUrl(UserUtils.getCurrentUrl()) as GetRequest)
            .execute(LongObjectCallBack(object : LongObjectCallBack.HttpInterface {
                override fun onSuccess(data: Long) {
                    if (!isAdded) {
                        return
                    }
                    myDealNums = data
                    requireView().findViewById<TextView>(R.id.selfUndoCount).text =
                        data.toString() + getString(R.string.str_space) + getString(R.string.str_coorperate_count2)
                }

                override fun onFail(code: String?, msg: String?, data: Long) {

                }
            }))
    }

    /**
     * Uses the same fade-out as the toggle and does nothing when the overlay is not visible, so
     * processFilter can call it on every tab switch.
     */
    private fun dismissCoorperateType() {
        if (requireView().findViewById<LinearLayout>(R.id.coorpreateType).visibility == View.VISIBLE) {
            val scaleAnimator = ObjectAnimator.ofFloat(
                requireView().findViewById<LinearLayout>(R.id.coorpreateType),
                "alpha",
                1f,
                0f
            )
            scaleAnimator.duration = 300  // 设置动画时长

            // 添加动画监听器
            scaleAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // 动画开始时隐藏
                    requireView().findViewById<LinearLayout>(R.id.coorpreateType).visibility =
                        View.GONE
                }

                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束时不处理
                }

                override fun onAnimationCancel(animation: Animator) {
                    // 动画取消时不处理
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // 动画repeat时不处理
                }
            })

            scaleAnimator.start()
        }
    }

    /**
     * Clears the list and every filter before any request, so rows and filters from the previous
     * tab are gone before the new load starts.
     */
    private fun processFilter(coorperateType: Int) {
        coorperateData.clear()
        adapter.notifyDataSetChanged()
        selectedTypeId = ""
        selectedApplyerId = ""
        mainCoinType = ""
        coinType = ""
        selectedWalletId = ""
        pageNum = 1
        // The label resets to the audit type, which getData then reads to choose the endpoint.
        filterBusinessTypeText.text = getString(R.string.str_coorperate_audit)
        this.coorperateType = coorperateType
        walletStarter.visibility = View.GONE
        filterCoinType.visibility = View.VISIBLE
        filterApplyType.visibility = View.VISIBLE
        ivBusType.visibility = View.VISIBLE
        // Tab 3 hides the starter filter and makes the arrow INVISIBLE rather than GONE, so the
        // label keeps its place; the business-type dialog is also blocked on that tab.
        when (coorperateType) {
            1 -> {
                filterStarter.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.coorperateTypeName).text =
                    getString(R.string.str_need_deal)
            }

            2 -> {
                filterStarter.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.coorperateTypeName).text =
                    getString(R.string.str_dealed)
            }

            3 -> {
                filterStarter.visibility = View.GONE
                requireView().findViewById<TextView>(R.id.coorperateTypeName).text =
                    getString(R.string.str_mine)
                ivBusType.visibility = View.INVISIBLE
            }
        }
        // Recomputed after the tab change, so the badge hides on tabs 2 and 3.
        showUndoCount()
        dismissCoorperateType()
        // Without any team privilege, tabs 1 and 2 stop here with the list already cleared and no
        // request sent; tab 3 loads regardless.
        if (checkPrivs() == 0 && coorperateType != 3) {
            return
        }
        // On tabs 1 and 2, signature-only users start on the sign label, because getData shows an
        // empty list for the audit label under that privilege.
        if (checkPrivs() == 2 && coorperateType != 3) {
            filterBusinessTypeText.text = getString(R.string.str_coorperate_sign)
        }
        getData()
    }

    //    0 都没有  1 只有审核  2只有签名  3都有
    private fun checkPrivs(): Int {
        var po = 0
        if (AuthorityConstant.containsTeamPrivs("team:approval")) {
            po = 1
        }
        if (AuthorityConstant.containsTeamPrivs("team:signature")) {
            po += 2
        }
        return po
    }

    /**
     * Shows the filters that fit the chosen label. Audit and sign show the apply-type and coin
     * filters and hide the wallet filter; any other label, such as MPC-assign, shows only the
     * wallet filter of these three. Stored filter values are not cleared here.
     */
    fun processFilterStatus(status: String) {
        walletStarter.visibility = View.VISIBLE
        filterApplyType.visibility = View.VISIBLE

        filterCoinType.visibility = View.VISIBLE

        if (getString(R.string.str_coorperate_audit).equals(status) || getString(R.string.str_coorperate_sign).equals(
                status
            )
        ) {
            walletStarter.visibility = View.GONE
        } else {
            // 授权
            filterApplyType.visibility = View.GONE
            filterCoinType.visibility = View.GONE
        }
    }

    /**
     * Inflated against the RecyclerView as parent but not attached, so the header gets matching
     * layout params and the adapter adds it as a header.
     */
    private fun initFilterView() {
        filterView =
            LayoutInflater.from(requireContext())
                .inflate(
                    R.layout.layout_coorperate_filter,
                    requireView().findViewById(R.id.recycleList),
                    false
                )
        filterBusinessTypeText = filterView.findViewById(R.id.filterBusinessTypeText)
        filterBusinessType = filterView.findViewById(R.id.filterBusinessType)
        ivBusType = filterView.findViewById(R.id.ivBusType)
        filterApplyType = filterView.findViewById(R.id.filterApplyType)
        filterCoinType = filterView.findViewById(R.id.filterCoinType)
        filterStarter = filterView.findViewById(R.id.filterStarter)
        walletStarter = filterView.findViewById(R.id.walletStarter)
        // Ignored on tab 3, so that tab keeps the audit label set by processFilter.
        filterBusinessType.clickWithDebounce {
            if (coorperateType == 3) {
                return@clickWithDebounce
            }
            CoorperateFilterBusinessTypeDialog(requireContext(), filterBusinessTypeText.text.toString(), coorperateType, object :
                CoorperateFilterBusinessTypeDialog.OnFilterSecleteListener {
                override fun onSelect(value: String) {
                    filterBusinessTypeText.text = value
                    // The label picked in the dialog drives both the filter visibility and the
                    // next load.
                    processFilterStatus(value)
                    pageNum = 1
                    getData()
                }
            }).show()
        }
        filterApplyType.clickWithDebounce {
            CoorperateFilterApplyTypeDialog(requireContext(), selectedTypeId, object :
                CoorperateFilterApplyTypeDialog.OnFilterSecleteListener {
                override fun onSelect(category: PayApplyBean) {
                    // A category id of 0 means all and clears the filter; any other id is sent as
                    // categoryId.
                    if (category.categoryId == 0L) {
                        selectedTypeId = ""
                    } else {
                        selectedTypeId = category.categoryId.toString()
                    }
                    pageNum = 1
                    getData()
                }
            }).show()
        }
        filterCoinType.clickWithDebounce {
            CoorperateFilterCoinDialog(requireContext(), mainCoinType, coinType, object :
                CoorperateFilterCoinDialog.OnFilterSecleteListener {
                override fun onSelect(coin: SystemCoinBean) {
                    // Both parts are stored, and getData sends them only as a pair.
                    mainCoinType = coin.mainCoinType
                    coinType = coin.coinType
                    pageNum = 1
                    getData()
                }
            }).show()
        }

        walletStarter.clickWithDebounce {
            CoorperateFilterWalletDialog(requireContext(), selectedWalletId, object :
                CoorperateFilterWalletDialog.OnFilterSecleteListener {
                override fun onSelect(wallet: WalletBean) {
                    // A wallet id of 0 clears the filter; any other id is sent as walletId.
                    if (wallet.walletId == 0L) {
                        selectedWalletId = ""
                    } else {
                        selectedWalletId = wallet.walletId.toString()
                    }
                    pageNum = 1
                    getData()
                }
            }).show()
        }
        filterStarter.clickWithDebounce {
            CoorperateFilterStarterDialog(requireContext(), selectedApplyerId, object :
                CoorperateFilterStarterDialog.OnFilterSecleteListener {
                override fun onSelect(category: CoorperateApplyerBean) {
                    // A user id of 0 clears the filter; any other id is sent as startUserId.
                    if (category.userId == 0L) {
                        selectedApplyerId = ""
                    } else {
                        selectedApplyerId = category.userId.toString()
                    }
                    pageNum = 1
                    getData()
                }
            }).show()
        }
    }

    /**
     * Builds and sends one list request for the current tab, label, page and filters, then maps
     * the response's "rows" array into coorperateData. On tabs 1 and 2 it first checks team
     * privileges against the label and may show the empty layout without sending a request.
     */
    fun getData() {
        var type = 1
        val currentStatus = filterBusinessTypeText.text.toString()
        if (coorperateType != 3) {
            // With no privilege, the list is emptied and no request is sent.
            if (checkPrivs() == 0) {
                requireView().findViewById<LinearLayout>(R.id.empty_layout).visibility =
                    View.VISIBLE
                coorperateData.clear()
                adapter.notifyDataSetChanged()
                return
            } else if (checkPrivs() == 1) {
                if (!requireContext().getString(R.string.str_coorperate_audit)
                        .equals(currentStatus)
                ) {
                    // 这里需要判断显示空

                    requireView().findViewById<LinearLayout>(R.id.empty_layout).visibility =
                        View.VISIBLE
                    coorperateData.clear()
                    adapter.notifyDataSetChanged()
                    return
                }
            } else if (checkPrivs() == 2) {
                if (requireContext().getString(R.string.str_coorperate_audit)
                        .equals(currentStatus)
                ) {
                    // 这里需要判断显示空
                    requireView().findViewById<LinearLayout>(R.id.empty_layout).visibility =
                        View.VISIBLE
                    coorperateData.clear()
                    adapter.notifyDataSetChanged()
                    return
                }
            }
        }

        // Sets the endpoint and the type parameter for each tab and label. A type of -1 means no
        // type parameter is sent. The sign label keeps type 1, the MPC-assign label sends type 0,
        // and the audit label uses its own endpoint without a type.
        if (coorperateType == 1) { // 未处理
            if (requireContext().getString(R.string.str_coorperate_audit).equals(currentStatus)) {
                path = BaseHost.TASK_LIST
                type = -1
            } else if (getString(R.string.str_coorperate_sign).equals(currentStatus)) {
                path = BaseHost.GENERAL_PAGE
            } else if (getString(R.string.str_coorperate_mpc_assign).equals(currentStatus)) {
                path = BaseHost.GENERAL_PAGE
                type = 0
            } else {
                type = -1
            }
        } else if (coorperateType == 2) {// 已处理
            // Example: tab 2 with the sign label uses GENERAL_HISPAGE and sends type 1, while tab
            // 2 with the audit label uses FINISHED_LIST and sends no type.
            if (requireContext().getString(R.string.str_coorperate_audit).equals(currentStatus)) {
                path = BaseHost.FINISHED_LIST
                type = -1
            } else if (requireContext().getString(R.string.str_coorperate_sign)
                    .equals(currentStatus)
            ) {
                path = BaseHost.GENERAL_HISPAGE
            } else if (requireContext().getString(R.string.str_coorperate_mpc_assign)
                    .equals(currentStatus)
            ) {
                type = 0
                path = BaseHost.GENERAL_HISPAGE
            } else {
                type = -1
            }
        } else if (coorperateType == 3) {// 我发起的
            if (requireContext().getString(R.string.str_coorperate_audit).equals(currentStatus)) {
                path = BaseHost.OWN_LIST
                type = -1
            } else if (requireContext().getString(R.string.str_coorperate_mpc_assign)
                    .equals(currentStatus)
            ) {
                path = BaseHost.PAGE_SELF
                type = 0
            } else {
                type = -1
            }
        } else {
            type = -1
        }
        // With an empty path, both spinners are stopped and nothing is sent.
        if (StringUtils.isEmpty(path)) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
            return
        }
        // Pages hold a fixed 10 rows; each optional parameter below is added only when its field
        // is non-empty.
        var request = (EasyHttp.get(path)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("pageSize", "10") as GetRequest)
            .params("pageNum", pageNum.toString())
        if (type != -1) {
            request.params("type", type.toString())
        }
        if (!StringUtils.isEmpty(requireView().findViewById<EditText>(R.id.search).text.toString())) {
            request.params(
                "keyword",
                requireView().findViewById<EditText>(R.id.search).text.toString()
            )
        }
        if (!StringUtils.isEmpty(selectedApplyerId)) {
            request.params("startUserId", selectedApplyerId)
        }
        if (!StringUtils.isEmpty(selectedWalletId)) {
            request.params("walletId", selectedWalletId)
        }

        if (!StringUtils.isEmpty(mainCoinType) && !StringUtils.isEmpty(coinType)) {
            request.params("mainCoinType", mainCoinType)
            request.params("coinType", coinType)
        }

        if (!StringUtils.isEmpty(selectedTypeId)) {
            request.params("categoryId", selectedTypeId)
        }

        request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
            override fun onSuccess(data: JSONObject) {
                if (!isAdded) {
                    return
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
                // Page 1 replaces the list, and later pages append to it.
                if (pageNum == 1) {
                    coorperateData.clear()
                }
                val array = data.optJSONArray("rows")
                // The label is read again when the response arrives, so rows are parsed by the
                // label shown at that moment.
                if (getString(R.string.str_coorperate_audit).equals(filterBusinessTypeText.text.toString())) {
                    val datas = GsonUtil.jsonToList(array.toString(), CoorperatePayBean::class.java)
                    // Audit rows become item type 1, which opens the audit detail on click.
                    for (i in 0 until datas.size) {
                        val item = datas.get(i) as CoorperatePayBean?
                        val bean = CoorperateBean()
                        bean.coorperateType = 1
                        if (item?.procVars != null) {
                            bean.setWalletType(item.procVars.walletType)
                        }
                        bean.pay = item
                        bean.flag = coorperateType
                        val state = CoorperateStatusBean()
                        if (coorperateType == 1) {
                            state.status = CoorperateStatusBean.APPROVING
                        } else if (coorperateType == 2) {
                            // On tab 2 the status combines APPROVED with the comment type; a
                            // missing comment or a non-numeric type falls back to 0 through the
                            // catch.
                            state.status =
                                CoorperateStatusBean.APPROVED + try {
                                    item?.comment?.type!!.toInt()

                                } catch (e: Exception) {
                                    0
                                }
                        } else if (coorperateType == 3) {
                            // On tab 3 a non-negative signStatus is combined with MYAPPROVE
                            // directly; a negative one uses MYAPPROVE, CHARACTER4 and the comment
                            // type, which defaults to 0.
                            if (item!!.signStatus >= 0) {
                                state.status = CoorperateStatusBean.MYAPPROVE + item.signStatus
                            } else {
                                val statusValue =
                                    CoorperateStatusBean.MYAPPROVE + CoorperateStatusBean.CHARACTER4 + try {
                                        item?.comment?.type!!.toInt()

                                    } catch (e: Exception) {
                                        0
                                    }
                                state.status = statusValue
                            }
                        }
                        bean.coorperateStatusBean = state
                        coorperateData.add(bean)
                    }
                } else if (getString(R.string.str_coorperate_sign).equals(filterBusinessTypeText.text.toString())
                    || getString(R.string.str_coorperate_mpc_assign).equals(filterBusinessTypeText.text.toString())
                ) {
                    if (getString(R.string.str_coorperate_sign).equals(filterBusinessTypeText.text.toString())) {
                        val datas = GsonUtil.jsonToList(
                            array.toString(),
                            CoorperateApplyBean::class.java
                        )
                        for (i in 0 until datas.size) {
                            val item = datas.get(i) as CoorperateApplyBean
                            val bean = CoorperateBean()
                            // Sign rows are item type 2; on tab 3 their status stays as
                            // CoorperateStatusBean() creates it.
                            bean.coorperateType = 2
                            bean.apply = item
                            bean.flag = coorperateType
                            bean.setWalletType(item.walletType)
                            val state = CoorperateStatusBean()
                            if (coorperateType == 1) {
                                state.status = CoorperateStatusBean.SIGNING
                            } else if (coorperateType == 2) {
                                state.status = CoorperateStatusBean.SIGNED + item.status
                            }
                            bean.coorperateStatusBean = state
                            coorperateData.add(bean)
                        }
                    } else {
                        val datas = GsonUtil.jsonToList(
                            array.toString(),
                            CoorperateApplyBean::class.java
                        )
                        for (i in 0 until datas.size) {
                            val item = datas.get(i) as CoorperateApplyBean
                            val bean = CoorperateBean()
                            // MPC-assign rows are item type 3; on tabs 2 and 3 their constant is
                            // combined with the row's own status.
                            bean.coorperateType = 3
                            bean.flag = coorperateType
                            bean.apply = item
                            bean.setWalletType(item.walletType)
                            val state = CoorperateStatusBean()
                            if (coorperateType == 1) {
                                state.status = CoorperateStatusBean.AUTHORIZING
                            } else if (coorperateType == 2) {
                                state.status = CoorperateStatusBean.AUTHORIZED + item.status
                            } else if (coorperateType == 3) {
                                state.status = CoorperateStatusBean.MYAUTHORIZE + item.status
                            }
                            bean.coorperateStatusBean = state
                            coorperateData.add(bean)
                        }
                    }

                }
                // The empty layout follows the list after mapping, appended pages included.
                if (coorperateData.isEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.empty_layout).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.empty_layout).visibility =
                        View.GONE
                }
                adapter.notifyDataSetChanged()
            }

            // A failed load keeps the current list, steps a failed later page back so it is asked
            // for again, shows the server message and stops both spinners.
            override fun onFail(code: String?, msg: String?, data: JSONObject) {
                if (pageNum > 1) {
                    pageNum--
                }
                ToastUtils.showToast(msg)
                if (!isAdded || view == null) {
                    return
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
            }
        }))
    }

    /**
     * Fills the avatar view from the stored current user; with no user the view is left as it is.
     */
    private fun updateAutor() {
        var user: CurrentUserBean? = UserUtils.getCurrentUser()
        if (user != null) {
            requireView().findViewById<TeamAvaterView>(R.id.userAvatar)
                .setData(user.profilePhoto, user.nickName)
        }
    }

    /**
     * Registration in initViews lasts until here, so events can still arrive while the view is
     * gone, which is why onEvent checks view.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread. Event code 1013 reloads page 1 of the list and both counters, 1024
     * reloads page 1 and the avatar, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        if (view == null) {
            return
        }
        if (udunEvent.eventCode == 1013) {
            pageNum = 1
            getData()
            getNeedDealCount()
            loadCoorperateCount()
        } else if (udunEvent.eventCode == 1024) {
            pageNum = 1
            getData()
            updateAutor()
        }
    }
}
