/*
 * Lists a project's failed callback bills with pull-to-refresh and load-more paging. The project
 * id comes from the intent, and the view model asks the repository for pages. The observers here
 * append each returned page to the view model's errorDatas, which is the same list the adapter
 * shows. An ignore or push result restarts loading from page 1.
 */
package com.brivovik.views.project

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivovik.R
import com.brivovik.adapter.ProjectCallBackBillAdapter
import com.brivovik.databinding.ActivityProjectErrorCallbackBinding
import com.brivovik.extensions.clickWithDebounce
import com.my.data.bean.ProjectBillBean
import com.my.mvvmhabit.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProjectErrorCallBackActivity :
    BaseActivity<ActivityProjectErrorCallbackBinding, ProjectErrorCallBackViewModel>() {


    private val viewModel by viewModels<ProjectErrorCallBackViewModel>()
    private val binding get() = _binding as ActivityProjectErrorCallbackBinding
    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_project_error_callback

    override fun initVariableId(): Int = 2

    override fun setViewModel(): ProjectErrorCallBackViewModel = viewModel

    override fun initParam() {
        // A missing extra yields 0, so projectId is non-null once this has run.
        val projectId = intent.getLongExtra("projectId", 0)
        viewModel.projectId = projectId
    }

    lateinit var adapter: ProjectCallBackBillAdapter

    private fun initAdapter() {
        binding.sfList.layoutManager = LinearLayoutManager(this)
        // The adapter holds the view model's list itself, so the rows change only when errorDatas
        // is changed and notifyDataSetChanged is called.
        adapter = ProjectCallBackBillAdapter(viewModel.errorDatas)
        binding.sfList.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rel_root -> {
                    var billdetail: ProjectBillBean? = null
                    // Guards against a click position past the end of the list, for example after
                    // refresh has cleared it.
                    if (position < viewModel.errorDatas.size) {
                        billdetail = viewModel.errorDatas[position]
                        val bundle = Bundle()
                        bundle.putSerializable("detail", billdetail)
                        bundle.putString("type", "error")
                        startActivity(ProjectCallbackDetailActivity::class.java, bundle)
                    }
                }
            }
        }


        binding.sfRefresh.setOnRefreshListener {

            viewModel.refresh()
            // The spinner ends as soon as the request is issued, and the rows arrive later through
            // the errorCallBackList observer.
            binding.sfRefresh.finishRefresh()
        }
        binding.sfRefresh.setOnLoadMoreListener {

            viewModel.getNext()
            binding.sfRefresh.finishLoadMore()
        }
    }

    override fun initView() {
        initAdapter()

        binding.ivClose.clickWithDebounce {
            finish()
        }
        binding.ivHistory.clickWithDebounce {
            val bundle = Bundle()
            viewModel.projectId?.apply {
                bundle.putLong("projectId", this)
            }
            startActivity(ProjectHistoryCallBackActivity::class.java, bundle)
        }
    }

    override fun initData() {
        viewModel.refresh()
    }


    override fun initViewObservable() {
        // A total of 0 shows the empty view, and any positive total hides it.
        viewModel.errorCallBackTotal.observe(this) {
            if (it > 0) {
                viewModel.showEmpty.set(View.GONE)
            } else {
                viewModel.showEmpty.set(View.VISIBLE)
            }
        }
        viewModel.errorCallBackList.observe(this) {
            if (it.size > 0) {
                viewModel.errorDatas.addAll(it)
            }
            // This runs even for an empty page, so the rows also redraw after refresh has cleared
            // the list.
            adapter.notifyDataSetChanged()
        }
        viewModel.errorCallbackIgnore.observe(this) {
            if (it) {
                // Resetting to false stops the stored true from being delivered again to a later
                // observer and reloading twice. The false that this triggers is ignored by the
                // check above.
                viewModel.errorCallbackIgnore.value = false
                viewModel.refresh()
            }
        }

        viewModel.errorCallbackPush.observe(this) {
            if (it) {
                viewModel.errorCallbackPush.value = false
                viewModel.refresh()
            }
        }
    }
}
