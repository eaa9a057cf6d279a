/*
 * Shows the team account orders as a paged, pull-to-refresh list and opens the detail screen for a
 * tapped item. The activity owns the datas list that the adapter displays. Each page the view
 * model emits through ordersModel is filtered and then appended, or it replaces the list when
 * pageNum is 1. Pull to refresh and load more only ask the view model for data, and the observer
 * fills the list later.
 */
package com.brivovik.views.team.account.order

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivovik.R
import com.brivovik.adapter.TeamOrderAdapter
import com.brivovik.databinding.ActivityTeamAccountOrderListBinding
import com.my.data.bean.TeamAccountOrderBean
import com.my.mvvmhabit.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TeamAccountOrderListActivity : BaseActivity<ActivityTeamAccountOrderListBinding,TeamAccountOrderListViewModel>() {
    var adapter : TeamOrderAdapter?= null
    var datas: ArrayList<TeamAccountOrderBean> = ArrayList()
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_team_account_order_list
    }

    override fun initVariableId(): Int {
        return 2
    }

    private val viewModel: TeamAccountOrderListViewModel by viewModels()

    private val binding: ActivityTeamAccountOrderListBinding
        get() = _binding as ActivityTeamAccountOrderListBinding

    override fun setViewModel(): TeamAccountOrderListViewModel {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun initViewObservable() {
        viewModel.ordersModel.observe(this) { data ->
            var set = HashSet<String>()
            val temp = mutableListOf<TeamAccountOrderBean>()
            data.forEach { item->
                if (set.add(item.orderId)){
                    temp.add(item)
                }
            }
            val sureDatas = temp
            // Page 1 replaces the list; later pages append to it.
            if (viewModel.pageNum == 1){
                datas.clear()
            }
            if (sureDatas.size > 0){

                datas.addAll(sureDatas)
            }
            adapter?.notifyDataSetChanged()
            val size = datas.size
            // The empty view shows only when page 1 yields no orders; an empty later page leaves
            // the existing list visible.
            if (size == 0 && viewModel.pageNum == 1) {
                viewModel.showEmpty.set(View.VISIBLE)
                viewModel.showDataList.set(View.GONE)
            } else {
                viewModel.showEmpty.set(View.GONE)
                viewModel.showDataList.set(View.VISIBLE)
            }
        }
        //刷新
        viewModel.isRefresh().observe(this,{
            datas.clear()
            viewModel.refresh()
        })

    }

    override fun initView() {
        binding.rlOrder.layoutManager = LinearLayoutManager(this)
        adapter = TeamOrderAdapter(datas)
        binding.rlOrder.adapter = adapter
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (position < datas.size){
                val bundle = Bundle()
                bundle.putParcelable("entity",datas[position])
                startActivity(TeamAccountOrderDetailActivity::class.java,bundle)
            }
        }

        binding.srlRefresh.setOnRefreshListener {
            datas.clear()
            adapter?.notifyDataSetChanged()
            viewModel.refresh()
            // The refresh and load-more indicators are stopped right away, without waiting for the
            // new page to arrive.
            binding.srlRefresh.finishRefresh()
        }
        binding.srlRefresh.setOnLoadMoreListener {
            viewModel.getNext()
            binding.srlRefresh.finishLoadMore()
        }

    }
}
