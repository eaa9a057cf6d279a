/*
 * Shows a paged list of callback records for one project, with a filter menu to search, narrow and
 * sort them. The project id is read from the launching intent into the view model, and initData
 * asks the view model for the first page. Each page arrives through the hisCallBackList LiveData
 * and is appended to historyDatas, the same list object the adapter was built with, so notifying
 * the adapter redraws the new rows. The filter menu and its dialogs only write filter fields on
 * the view model and then call refresh; the record total decides whether the filter icon or the
 * empty view is shown.
 */
package com.brivovik.views.project

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivovik.R
import com.brivovik.adapter.ProjectCallBackBillAdapter
import com.brivovik.databinding.ActivityProjectHistoryCallbackBinding
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.views.common.dialog.CommonCoinTypeFilterDialog
import com.brivovik.views.common.dialog.CommonFilterDialog
import com.brivovik.views.common.dialog.CommonSearchDialog
import com.brivovik.views.common.pop.CommonFilterPop
import com.my.mvvmhabit.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProjectHistoryCallBackActivity : BaseActivity<ActivityProjectHistoryCallbackBinding, ProjectHistoryCallBackViewModel>() {

    private val viewModel by viewModels<ProjectHistoryCallBackViewModel>()
    /**
     * Casts the base class's untyped binding to this screen's generated binding type on every
     * access.
     */
    private val binding get() = _binding as ActivityProjectHistoryCallbackBinding
    /**
     * Declared lateinit, so any use before initAdapter assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ProjectCallBackBillAdapter

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_project_history_callback

    override fun setViewModel(): ProjectHistoryCallBackViewModel = viewModel
    override fun initVariableId(): Int = 2

    override fun initParam() {
        // A missing "projectId" extra yields 0, which is passed on to the view model unchanged.
        val projectId = intent.getLongExtra("projectId",0)
        viewModel?.projectId = projectId
    }

    private fun initAdapter() {
        binding.sfList.layoutManager = LinearLayoutManager(this@ProjectHistoryCallBackActivity)
        // The adapter gets the view model's historyDatas list itself, so rows appended to that
        // list by the observer below are the rows it draws.
        adapter = ProjectCallBackBillAdapter(viewModel?.historyDatas)
        binding.sfList.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.rel_root -> {
                    //只处理列表范围内的位置
                    if(position < viewModel?.historyDatas?.size!!) {
                        // The record is serialized into the bundle and the detail screen is told
                        // it came from the history list through the "type" value.
                        val detailBean = viewModel?.historyDatas?.get(position)
                        val bundle = Bundle()
                        bundle.putSerializable("detail", detailBean)
                        bundle.putString("type", "history")
                        startActivity(ProjectCallbackDetailActivity::class.java, bundle)
                    }
                }
            }
        }

        binding.sfRefresh.setOnRefreshListener {
            // Pull-to-refresh reloads through the view model, and the indicator is closed straight
            // after the call returns.
            viewModel?.refresh()
            binding.sfRefresh.finishRefresh()
        }
        binding.sfRefresh.setOnLoadMoreListener {
            // Load-more asks the view model for the next page; the rows are appended later by the
            // hisCallBackList observer.
            viewModel?.getNext()
            binding.sfRefresh.finishLoadMore()
        }
    }

    override fun initView() {
        initAdapter()
        binding.ivClose.clickWithDebounce {
            this@ProjectHistoryCallBackActivity.finish()
        }
        binding.ivFilter.clickWithDebounce {
            // The position of each label in this list is the index the pop's callback receives: 0
            // search, 1 filter submenu, 2 sort.
            val tags = listOf(getString(R.string.str_search), getString(R.string.str_name7), getString(R.string.str_sort))
            val pop = CommonFilterPop(this, tags) { index ->
                if(index==0) {
                    // The current keyword is passed in so the search dialog opens with it; the
                    // chosen keyword replaces it and reloads the list.
                    CommonSearchDialog(this@ProjectHistoryCallBackActivity, viewModel?.keyword, getString(R.string.s104)) { keyword ->
                        viewModel?.keyword = keyword
                        viewModel?.refresh()
                    }.show()
                }else if(index==1) {
                    // Each nested dialog below declares its own index parameter, which shadows the
                    // outer one, so inside a lambda index always means that dialog's choice.
                    val menuTags = listOf(getString(R.string.str_status), getString(R.string.str_coin), getString(R.string.str_filter_type), getString(R.string.s92))
                    CommonFilterDialog(this@ProjectHistoryCallBackActivity,getString(R.string.str_name7), menuTags) { index ->
                        if(index==-1) return@CommonFilterDialog
                        when(index) {
                            0 -> {
                                val menuTags = listOf(getString(R.string.str_all), getString(R.string.str_success), getString(R.string.str_ignore))
                                CommonFilterDialog(this@ProjectHistoryCallBackActivity,getString(R.string.s70), menuTags) { index ->
                                    if(index==-1) return@CommonFilterDialog
                                    if(index==0) {
                                        // The first option maps to -1, and every other option
                                        // passes its position straight through; picking the second
                                        // entry sets status to 1, the third to 2.
                                        viewModel?.status = -1
                                    }else {
                                        viewModel?.status = index
                                    }
                                    viewModel?.refresh()
                                }.show()
                            }
                            1 -> {  //币种
                                // Both coin fields are overwritten together from the dialog's
                                // result before the single reload.
                                CommonCoinTypeFilterDialog(this@ProjectHistoryCallBackActivity) { mainCoin, coin ->
                                    viewModel?.mainCoinType = mainCoin
                                    viewModel?.coinType = coin
                                    viewModel?.refresh()
                                }.show()
                            }
                            2 -> {  //过滤类型
                                val menuTags = listOf(getString(R.string.str_all), getString(R.string.s85), getString(R.string.str_project_transfer))
                                CommonFilterDialog(this@ProjectHistoryCallBackActivity,getString(R.string.s93), menuTags) { index ->
                                    if(index==-1) return@CommonFilterDialog
                                    if(index==0) {
                                        // Same mapping as status: the first option becomes -1, the
                                        // second 1, the third 2.
                                        viewModel?.businessType = -1
                                    }else {
                                        viewModel?.businessType = index
                                    }
                                    viewModel?.refresh()
                                }.show()
                            }
                            3 -> {  //推送方式 1自动，2手动推送
                                val menuTags = listOf(getString(R.string.str_all), getString(R.string.str_push_type_auto), getString(R.string.str_push_type_manual))
                                CommonFilterDialog(this@ProjectHistoryCallBackActivity,getString(R.string.s94), menuTags) { index ->
                                    if(index==-1) return@CommonFilterDialog
                                    if(index==0) {
                                        // Follows the existing note on the push types: the second
                                        // entry gives 1 and the third gives 2, while the first
                                        // gives -1.
                                        viewModel?.pushType = -1
                                    }else {
                                        viewModel?.pushType = index
                                    }
                                    viewModel?.refresh()
                                }.show()
                            }
                        }
                    }.show()
                }else if(index==2) {
                    val tags = listOf(getString(R.string.s71), getString(R.string.s72))
                    CommonFilterDialog(this@ProjectHistoryCallBackActivity,getString(R.string.str_sort), tags) { index ->
                        if(index==-1) return@CommonFilterDialog
                        // Here index is the sort field picked in the previous dialog (0 or 1) and
                        // picks the title of the direction dialog.
                        val titleName = when(index) {
                            0 -> getString(R.string.s75)
                            1 -> getString(R.string.s76)
                            else -> ""
                        }
                        val menuTags = listOf(getString(R.string.s73), getString(R.string.s74))
                        CommonFilterDialog(this@ProjectHistoryCallBackActivity,titleName, menuTags) { orderIndex ->
                            if(orderIndex==-1) return@CommonFilterDialog
                            //先重置两个排序条件
                            viewModel?.timeOrder = 2
                            // Because both are reset first, only one sort is active after a
                            // choice: picking the amount field with the first direction leaves
                            // timeOrder 2 and sets amountOrder 1.
                            viewModel?.amountOrder = -1
                            if(index==0) {
                                if(orderIndex==0) {
                                    viewModel?.timeOrder = 1
                                }else if(orderIndex==1) {
                                    // Equals the reset value, so this branch leaves timeOrder as
                                    // the reset set it.
                                    viewModel?.timeOrder = 2
                                }
                            }else if(index==1) {
                                if(orderIndex==0) {
                                    viewModel?.amountOrder = 1
                                }else if(orderIndex==1) {
                                    viewModel?.amountOrder = 2
                                }
                            }
                            viewModel?.refresh()
                        }.show()
                    }.show()
                }
            }
            // The pop is anchored to the filter icon it was opened from.
            pop.showPop(binding.ivFilter)
        }
    }

    override fun initData() {
        // Loads the first page with whatever filters the view model starts with.
        viewModel?.refresh()
    }

    override fun initViewObservable() {
        viewModel?.hisCallBackTotal?.observe(this) {
            // A positive total shows the filter icon and hides the empty view; zero or less hides
            // the icon and shows the empty view.
            if(it>0) {
                binding.ivFilter.visibility = View.VISIBLE
                viewModel?.showEmpty?.set(View.GONE)
            }else {
                binding.ivFilter.visibility = View.GONE
                viewModel?.showEmpty?.set(View.VISIBLE)
            }
        }

        viewModel?.hisCallBackList?.observe(this) {
            if(it.size>0) {
                // Pages are only ever appended here, so the list grows with each page received
                // through this observer.
                viewModel?.historyDatas?.addAll(it)
            }
            // Runs even for an empty page, so the list redraws after every emission.
            adapter.notifyDataSetChanged()
        }
    }
}
