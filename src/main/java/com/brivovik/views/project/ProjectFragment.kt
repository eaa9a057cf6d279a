/*
 * Shows one team project: a header with its name, then either a paged list of transfer records or,
 * for a chosen wallet coin, a paged list of address trade records with the available amount.
 * Loading runs as a chain through the view model's LiveData: the project list arrives, the first
 * project (or one picked in a dialog) is fetched in detail, its sets decide which tabs and list
 * layouts appear, and each visible layout then loads its own pages. Both adapters are built over
 * lists held by the view model, which the observers append to in place before calling
 * notifyDataSetChanged. The team privilege "team:project:show" gates all loading, and the API key,
 * status and delete requests go through IdentifyVerifyManager before the view model is called
 * again with the result.
 */
package com.brivovik.views.project

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.adapter.ProjectTransAdapter
import com.brivovik.adapter.WalletBillAdapter
import com.brivovik.databinding.FragmentProjectBinding
import com.brivovik.dialog.ProjectApiDialog
import com.brivovik.dialog.ProjectSelectDialog
import com.brivovik.dialog.ProjectSettingDialog
import com.brivovik.dialog.WalletCoinDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.IdentifyVerifyManager
import com.brivovik.views.common.pop.CommonFilterPop
import com.my.data.bean.ProjectBean
import com.my.data.bean.ProjectSetBean
import com.my.data.bean.ProjectTransBean
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletCoinBean
import com.my.data.bean.WalletCoinTradeRecordBean
import com.my.data.common.AuthorityConstant
import com.my.mvvmhabit.base.BaseFragment
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ProjectFragment : BaseFragment<FragmentProjectBinding, ProjectFragmentViewModel?>() {

    /**
     * Resolved through the fragment's viewModels delegate under Hilt; declared nullable, so every
     * use below goes through ?. or !!.
     */
    internal val viewModel: ProjectFragmentViewModel?by viewModels()

    /**
     * Casts the base class's _binding on every read; reading it while _binding is null throws, so
     * it must not be used before the base class has set the binding.
     */
    private val binding: FragmentProjectBinding
        get() = _binding as FragmentProjectBinding

    /**
     * Decides what updateProject does when a project list arrives: true loads the first project's
     * detail, false opens the project picker instead. Only the project selector click sets it to
     * false; opening the picker and pull-to-refresh set it back to true.
     */
    private var isProjectDetail = true

    /**
     * Built in initTransAdapter over viewModel.transDatas; null until initView runs.
     */
    var transAdapter: ProjectTransAdapter? = null
    var addressAdapter: WalletBillAdapter? = null

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_project
    }

    // Data binding variable id of the layout
    override fun initVariableId(): Int {
        return 2
    }

    override fun initData() {
        // Without the privilege nothing is requested, and initView shows the empty state instead.
        if (AuthorityConstant.containsTeamPrivs("team:project:show")) {
            initProject()
        }
    }

    private fun initProject() {
        viewModel?.selectProject
        viewModel?.getProjectList_2()
    }

    override fun initView() {
        // Shows slRefresh and hides llDataInfo when the privilege is missing; the total observer
        // switches the same pair once data arrives.
        if (!AuthorityConstant.containsTeamPrivs("team:project:show")) {
            binding.slRefresh.visibility = View.VISIBLE
            binding.llDataInfo.visibility = View.GONE
        }
        lisenter()
        initTransAdapter()
        initAddressAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar(R.color.color_green)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun lisenter() {
        binding.slRefresh.setOnRefreshListener {
            // The spinner stops at once rather than when the reload finishes. The flag is forced
            // back to true so the reloaded list goes straight to the first project's detail
            // instead of the picker.
            binding.slRefresh.isRefreshing = false
            isProjectDetail = true
            initProject()
        }
        binding.ivReset.clickWithDebounce {
            val bundle = Bundle()
            // projectId is put only when a project is selected, while the coin is put even when
            // null, so either may be absent or null in the extras.
            viewModel?.selectProject?.let {
                bundle.putLong("projectId", it.projectId)
            }
            bundle.putSerializable("walletCoinBean", viewModel?.selectWalletCoin)
            startActivity(ProjectErrorCallBackActivity::class.java, bundle)
        }
        binding.ivProjectSetting.clickWithDebounce {
            // The chosen setting is passed to a ProjectSettingListener created around this
            // fragment.
            ProjectSettingDialog(
                requireContext(),
                viewModel?.selectProject,
                unit = { setting ->
                    ProjectSettingListener(this@ProjectFragment)(setting)
                }
            ).show()
        }

        binding.llSelectProject.clickWithDebounce {
            // Reloads the project list with the flag cleared, so updateProject opens
            // ProjectSelectDialog over the fresh list instead of loading the first project.
            isProjectDetail = false
            viewModel?.getProjectList_2()
        }

        binding.tvAddress.clickWithDebounce {
            val bundle = Bundle()
            viewModel?.selectProject?.let {
                bundle.putLong("projectId", it.projectId)
            }
            // walletId is present only after initTab has stored an address set on the view model.
            viewModel?.addressSetBean?.let {
                bundle.putLong("walletId", it.walletId)
            }
            bundle.putSerializable("walletCoinBean", viewModel?.selectWalletCoin)
            startActivity(ProjectTradeRecordActivity::class.java, bundle)
        }

        binding.ivFilter.clickWithDebounce {
            context?.let {
                // The address list counts as hidden when showAddress is GONE, which picks the
                // transfer filter handler. Both branches offer the same three options and differ
                // only in the handler that receives the chosen position.
                val isTrans = viewModel?.showAddress?.get() == View.GONE

                if (isTrans) {
                    CommonFilterPop(
                        requireContext(),
                        listOf(
                            requireContext().getString(R.string.str_search),
                            requireContext().getString((R.string.str_name7)),
                            requireContext().getString((R.string.str_sort))
                        ),
                        unit = { position ->
                            TransFilterTypeListener(this@ProjectFragment)(position)
                        }
                    ).showPop(binding.ivFilter)
                } else {
                    CommonFilterPop(
                        requireContext(),
                        listOf(
                            requireContext().getString(R.string.str_search),
                            requireContext().getString((R.string.str_name7)),
                            requireContext().getString((R.string.str_sort))
                        ),
                        unit = { position ->
                            ProjectFragmentFilterSelector(this@ProjectFragment)(position)
                        }
                    ).showPop(binding.ivFilter)
                }
            }
        }
    }

    private fun clearFilter() {
        viewModel?.transFilterStatus = null
        viewModel?.transFilterCoinType = null
        viewModel?.transFilterMainCoinType = null
        // filterTimeOrder is reset to 2, while the other filter fields go back to null.
        viewModel?.filterTimeOrder = 2
        viewModel?.filterKeyword = null
    }

    /**
     * Empties both backing lists and redraws both adapters before a project's tabs are rebuilt, so
     * rows from the previous project do not stay visible.
     */
    private fun clearTab() {
        viewModel?.transDatas?.clear()
        viewModel?.tradeDatas?.clear()
        transAdapter?.notifyDataSetChanged()
        addressAdapter?.notifyDataSetChanged()

        clearFilter()
    }

    /**
     * Called for each project detail that arrives. If a type appears more than once, the last set
     * of that type wins. Example: set types [2, 1] give the tabs [transfer, address] with the
     * transfer layout shown. Types [1] alone give one address tab with the address layout shown,
     * since hasAddress is true and no transfer set exists.
     */
    fun initTab() {
        clearTab()

        var hasAddress = false
        val list = arrayListOf<String>()
        // When the project or its sets are null nothing below runs, so both lists stay cleared and
        // the tabs and visibility fields keep their previous state.
        viewModel?.selectProject?.sets?.size?.let {
            var projectSetBean: ProjectSetBean? = null
            var addressSetBean: ProjectSetBean? = null
            // type 1: address set, type 2: transfer set
            for (i in 0 until it) {
                viewModel?.selectProject?.sets?.get(i).apply {
                    if (this?.type == 1) {
                        hasAddress = true
                        addressSetBean = this
                        // Kept on the view model so the tvAddress click can pass its walletId on.
                        viewModel?.addressSetBean = addressSetBean
                    } else if (this?.type == 2) {
                        projectSetBean = this
                    }
                }
            }
            if (projectSetBean != null) {
                list.add(this.getString(R.string.str_project_transfer))
            }
            if (addressSetBean != null) {
                list.add(this.getString(R.string.str_addr))
            }

            // Only one layout starts visible. When both set types exist the transfer layout wins,
            // which matches tab 0, the transfer tab in that case.
            initTransLayout(projectSetBean != null)
            initAddressLayout(hasAddress && projectSetBean == null)

            if (list.size > 0) {
                // Tab switches reset the filters and map index 0 to the transfer layout and index
                // 1 to the address layout; showing a layout also triggers its first load.
                binding.commonTabLayout.addTabs(list, 0) {
                    clearFilter()
                    initTransLayout(it == 0)
                    initAddressLayout(it == 1)
                }
            }
        }
    }

    /**
     * Visibility goes through the view model's observable field. Showing also calls refreshTrans,
     * so every switch to the transfer tab reloads that list.
     */
    private fun initTransLayout(show: Boolean) {
        if (show) {
            viewModel?.showTrans?.set(View.VISIBLE)
            viewModel?.refreshTrans()
        } else {
            viewModel?.showTrans?.set(View.GONE)
        }
    }

    /**
     * Showing loads the coin list; the walletCoinList observer then picks a coin and loads its
     * trade records.
     */
    private fun initAddressLayout(show: Boolean) {
        if (show) {
            viewModel?.showAddress?.set(View.VISIBLE)
            viewModel?.getAddressCoins()
        } else {
            viewModel?.showAddress?.set(View.GONE)
        }
    }

    override fun setViewModel(): ProjectFragmentViewModel? {
        return viewModel
    }

    private fun initProjectObservable() {
        // One dialog instance serves both observers below: apiInfo shows and fills it, and apiKey
        // later updates the key inside the same dialog.
        val projectApiDialog = ProjectApiDialog(requireContext())
        viewModel?.apiInfo!!.observe(this) {
            projectApiDialog.show()
            projectApiDialog.setData(viewModel?.selectProject?.projectId, it!!) {
                ApiKeyRefreshAction(this@ProjectFragment)()
            }
        }
        viewModel?.apiKey?.observe(this) {
            projectApiDialog.updateApiKey(it)
        }
        // Each of the three identity observers receives a JSON object with authId, uri, oper and
        // types, runs the check with them and passes the outcome back: here to getApiKey, below to
        // projectStatus and projectDelete. The argument order differs: getApiKey takes success
        // first, while the other two take code first.
        viewModel?.identifyVerify?.observe(this) {
            it?.let {
                val authId = it.optString("authId")
                val uri = it.optString("uri")
                val oper = it.optString("oper")
                val types = it.optJSONArray("types")
                IdentifyVerifyManager.getInstance().verify(
                    context,
                    authId,
                    uri,
                    oper,
                    types
                ) { success, authId, code ->
                    viewModel?.getApiKey(success, authId, code)
                }
            }
        }

        viewModel?.identifyVerifyStatus?.observe(this) {
            it?.let {
                val authId = it.optString("authId")
                val uri = it.optString("uri")
                val oper = it.optString("oper")
                val types = it.optJSONArray("types")
                IdentifyVerifyManager.getInstance().verify(
                    context,
                    authId,
                    uri,
                    oper,
                    types
                ) { success, authId, code ->
                    viewModel?.projectStatus(code, success, authId)
                }
            }
        }

        viewModel?.projectStatus?.observe(this) {
            if (it) {
                // When the value is true, the toast is chosen from the selected project's
                // isForbidden: 0 shows s109, and any other value shows s112.
                if (viewModel?.selectProject?.isForbidden == 0) {
                    ToastUtils.showToast(R.string.s109)
                } else {
                    ToastUtils.showToast(R.string.s112)
                }
            }
        }

        viewModel?.projectDeleteStatus?.observe(this) {
            if (it) {
                ToastUtils.showToast(R.string.s111)
            }
        }

        viewModel?.identifyVerifyDelete?.observe(this) {
            it?.let {
                val authId = it.optString("authId")
                val uri = it.optString("uri")
                val oper = it.optString("oper")
                val types = it.optJSONArray("types")
                IdentifyVerifyManager.getInstance().verify(
                    context,
                    authId,
                    uri,
                    oper,
                    types
                ) { success, authId, code ->
                    viewModel?.projectDelete(code, success, authId)
                }
            }
        }

        // Switches between the empty view and the data view by the reported total; a total of 0 or
        // less shows slRefresh.
        viewModel?.total?.observe(this) {
            if (it > 0) {
                binding.slRefresh.visibility = View.GONE
                binding.llDataInfo.visibility = View.VISIBLE
            } else {
                binding.slRefresh.visibility = View.VISIBLE
                binding.llDataInfo.visibility = View.GONE
            }
        }

        // Second step of loading: the detail becomes the selected project and the tabs are
        // rebuilt, which starts the list loads.
        viewModel?.projectDetail?.observe(this) {
            viewModel?.selectProject = it
            initTab()
        }

        // projectData keeps the same list object and has its contents replaced in full for the
        // picker. Only the first project goes to updateProject, so an empty list leaves the header
        // as it was.
        viewModel?.projectList?.observe(this) {
            viewModel?.projectData!!.clear()
            viewModel?.projectData!!.addAll(it)

            if (it != null && it.size > 0) {
                updateProject(it.get(0))
            }
        }
    }

    private fun initTransObservable() {
        viewModel?.let { viewModel ->
            viewModel.transTotal.observe(this@ProjectFragment) {
                // The filter icon shows only while the total is positive. The trade total observer
                // drives the same icon, so whichever total arrived last decides it.
                if (it > 0) {
                    viewModel.showTransEmpty.set(View.GONE)
                    binding.ivFilter?.visibility = View.VISIBLE
                } else {
                    binding.ivFilter?.visibility = View.GONE
                    viewModel.showTransEmpty.set(View.VISIBLE)
                }
            }
            viewModel.projectTransList.observe(this@ProjectFragment) {
                // Pages are appended, never replaced. In this fragment transDatas is emptied only
                // by clearTab.
                if (it.size > 0) {
                    viewModel.transDatas?.addAll(it)
                }
                transAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Fills the coin header from the selected coin and reloads its trade records, and skips both
     * when no coin is selected. The click listener is set on every call and replaces the earlier
     * one; the dialog reads walletCoinDatas when it is opened.
     */
    fun showAddressForSelectWalletCoin() {
        if (viewModel?.selectWalletCoin != null) {
            viewModel?.selectWalletCoin?.let {
                it.logo?.let {
                    Glide.with(requireActivity()).load(it).into(binding.ivSelectedCoinLogo)
                }
            }

            val coinName =
                StringUtils.removeEmpty(viewModel?.selectWalletCoin?.showCoinName)

            binding.tvCoinName.text = coinName
            // The address label is the s68 string formatted with the coin name.
            binding.tvAddress.text = getString(R.string.s68, coinName)
            addressAdapter?.setCoinSymbol(coinName)

            viewModel?.refreshTradeList()
        }
        binding.llSelectCoinName.setOnClickListener {
            WalletCoinDialog(
                -1,
                requireContext(),
                viewModel?.walletCoinDatas!!,
                object : WalletCoinDialog.OnClickListener {
                    override fun onClick(index: Int) {
                        // Picking a coin clears the old coin's records first; the recursive call
                        // then redraws the header and loads records for the new coin.
                        viewModel?.selectWalletCoin = viewModel?.walletCoinDatas?.get(index)
                        viewModel?.tradeDatas?.clear()
                        showAddressForSelectWalletCoin()
                    }
                }
            ).show()
        }
    }

    private fun initAddressObservable() {
        // Each new list resets the selection to its first coin, or to null when the list is empty,
        // before the header is redrawn.
        viewModel?.walletCoinList?.observe(this@ProjectFragment) {
            viewModel?.walletCoinDatas?.clear()
            viewModel?.selectWalletCoin = null
            if (it != null && it.size > 0) {
                viewModel?.selectWalletCoin = it.get(0)
            }
            viewModel?.walletCoinDatas!!.addAll(it)
            showAddressForSelectWalletCoin()
        }

        viewModel?.tradeTotal?.observe(this@ProjectFragment) {
            if (it > 0) {
                binding.ivFilter?.visibility = View.VISIBLE
                viewModel?.showAddressEmpty!!.set(View.GONE)
            } else {
                binding.ivFilter?.visibility = View.GONE
                viewModel?.showAddressEmpty!!.set(View.VISIBLE)
            }
        }
        viewModel?.projectTradeList!!.observe(this@ProjectFragment) {
            // As with transfers, trade pages are appended. tradeDatas is emptied on
            // pull-to-refresh, on a coin change and by clearTab.
            if (it.size > 0) {
                viewModel?.tradeDatas?.addAll(it)
            }
            addressAdapter?.notifyDataSetChanged()
        }

        viewModel?.avaliableAcount?.observe(this@ProjectFragment) {
            it?.let {
                // The pair's first and second values go to BigDecimalUtils.subtract, and
                // toPlainString prints the resulting BigDecimal without exponent notation.
                val avaliableAmount = BigDecimalUtils.subtract(
                    it.first,
                    it.second
                ).toPlainString()
                binding.tvAvaliableAmount.text = avaliableAmount
            }
        }
    }

    override fun initViewObservable() {
        // All three observer groups are registered once, here.
        initProjectObservable()
        initTransObservable()
        initAddressObservable()
    }

    /**
     * Either shows the given project's name and loads its detail, or, when the picker was
     * requested, opens ProjectSelectDialog over projectData and loads the project chosen there; in
     * that case the argument is ignored.
     */
    fun updateProject(projectBean: ProjectBean?) {
        if (isProjectDetail) {
            binding.tvProjectName.text = StringUtils.removeEmpty(projectBean?.projectName)
            viewModel?.getProjectDetail(projectBean?.projectId)
        } else {
            isProjectDetail = true
            ProjectSelectDialog(
                requireContext(),
                viewModel?.projectData,
                listener = {
                    binding.tvProjectName.text = StringUtils.removeEmpty(it.projectName)
                    viewModel?.getProjectDetail(it.projectId)
                }
            ).show()
        }
    }

    /**
     * The adapter is built over viewModel.transDatas. Later updates change that list in place and
     * call notifyDataSetChanged, rather than handing the adapter a new list.
     */
    fun initTransAdapter() {
        binding.rcList.layoutManager = LinearLayoutManager(requireContext())
        transAdapter =
            ProjectTransAdapter(viewModel?.transDatas)
        binding.rcList.adapter = transAdapter
        transAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (position < adapter.data?.size!!) {
                val bean = adapter.data[position] as ProjectTransBean
                val bundle = Bundle()
                bundle.putLong("auditId", bean.id)
                startActivity(ProjectTransDetailActivity::class.java, bundle)
            }
        }
        // Both finish calls run right after the request is issued, so the indicators stop before
        // the new page arrives.
        binding.srlRefresh.setOnRefreshListener {
            viewModel?.refreshTrans()
            transAdapter?.notifyDataSetChanged()
            binding.srlRefresh.finishRefresh()
        }
        binding.srlRefresh.setOnLoadMoreListener {
            viewModel?.getNextTrans()
            binding.srlRefresh.finishLoadMore()
        }
    }

    fun initAddressAdapter() {
        binding.rcAddressList.layoutManager = LinearLayoutManager(requireContext())
        addressAdapter =
            WalletBillAdapter(viewModel?.tradeDatas)
        addressAdapter?.setType(WalletBillAdapter.EnumType.NOMAL)
        binding.rcAddressList.adapter = addressAdapter
        addressAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val count = viewModel?.tradeDatas?.size
            if (position < count!!) {
                val bean = viewModel?.tradeDatas?.get(position)
                val bundle = Bundle()
                bundle.putSerializable("walletCoinTradeRecordBean", bean)
                startActivity(ProjectTradeRecordDetailActivity::class.java, bundle)
            }
        }

        binding.srlAddressRefresh.setOnRefreshListener {
            // Unlike the transfer refresh, the trade list is emptied here before the first page is
            // requested again.
            viewModel?.tradeDatas?.clear()
            addressAdapter?.notifyDataSetChanged()
            viewModel?.refreshTradeList()
            binding.srlAddressRefresh.finishRefresh()
        }
        binding.srlAddressRefresh.setOnLoadMoreListener {
            viewModel?.getNextTradeList()
            binding.srlAddressRefresh.finishLoadMore()
        }
    }

    /**
     * Runs on the main thread through EventBus. Code 1005 repeats the privilege check and then
     * either reloads the project list or shows the empty view; code 95271005 sets a new remark on
     * one trade record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        if (udunEvent.eventCode == 1005) {
            if (!AuthorityConstant.containsTeamPrivs("team:project:show")) {
                binding.slRefresh.visibility = View.VISIBLE
                binding.llDataInfo.visibility = View.GONE
            } else {
                initProject()
            }
        } else if (udunEvent.eventCode == 95271005) {
            // eventMsg carries the record id as text, and expandInfo carries the remark.
            val id = udunEvent.eventMsg
            val remark = udunEvent.expandInfo
            val count = viewModel?.tradeDatas
            var tempBean: WalletCoinTradeRecordBean? = null
            // Search from the end for the last record with a matching id
            val iterator = count!!.listIterator(count.size)
            while (iterator.hasPrevious()) {
                val bean = iterator.previous()
                if (bean.id.toString() == id) {
                    tempBean = bean
                    break
                }
            }
            if (tempBean == null) {
                return
            }
            tempBean.remark = remark
            addressAdapter?.notifyDataSetChanged()
        }
    }
}
