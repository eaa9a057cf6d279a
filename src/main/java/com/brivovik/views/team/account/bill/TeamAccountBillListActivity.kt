/*
 * Shows the team account's bills in a paged list with pull-to-refresh and load-more, plus an
 * auto-renew switch. The view model's billsModel delivers each page. Its observer drops repeated
 * ids within that page and appends the rest to datas, the same list the adapter holds, so clearing
 * datas on refresh and notifying the adapter keeps both in step. Tapping an item opens the detail
 * screen with the bill under "entity". The renew button and the identify observer both route into
 * viewModel.switchAutoRenew.
 */
package com.brivovik.views.team.account.bill

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivovik.R
import com.brivovik.adapter.TeamBillingAdapter
import com.brivovik.databinding.ActivityTeamAccountBillListBinding
import com.brivovik.dialog.TeamAccountRenewBtnDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.IdentifyVerifyManager
import com.my.data.bean.TeamAccountBillBean
import com.my.data.bean.TeamAccountBillItemBean
import com.my.mvvmhabit.base.BaseActivity
import com.my.mvvmhabit.utils.gson.GsonUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TeamAccountBillListActivity : BaseActivity<ActivityTeamAccountBillListBinding, TeamAccountBillListViewModel>() {

    override fun setViewModel(): TeamAccountBillListViewModel {
        return viewModel
    }

    private val viewModel: TeamAccountBillListViewModel by viewModels()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_team_account_bill_list
    }

    /**
     * Casts the base class's _binding on every access.
     */
    private val binding: ActivityTeamAccountBillListBinding
        get() = _binding as ActivityTeamAccountBillListBinding

    /**
     * Passed by reference to TeamBillingAdapter, so every change here must be followed by a notify
     * call.
     */
    var datas = ArrayList<TeamAccountBillBean>()
    var adapter: TeamBillingAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests dark status bar icons for a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun initVariableId(): Int {
        return 2
    }

    override fun initViewObservable() {
        viewModel.billsModel.observe(this) { list ->
            //去重
            val purged = HashSet<Long?>()
            val filteredList = ArrayList<TeamAccountBillBean>()
            for (person in list) {
                val unique: Boolean = purged.add(person.id)
                if (unique) {
                    filteredList.add(person)
                }
            }
            datas.addAll(filteredList)
            adapter?.notifyDataSetChanged()
            // The empty state is shown only when nothing has been gathered while the view model is
            // still on page 1. An empty later page keeps the list visible.
            if (datas.size == 0 && viewModel.pageNum == 1) {// 如果一开始就没有数据,则显示EMPTY
                viewModel.showEmpty.set(View.VISIBLE)
                viewModel.showDataList.set(View.GONE)
            } else {
                viewModel.showEmpty.set(View.GONE)
                viewModel.showDataList.set(View.VISIBLE)
            }
        }
        // Identity data from the view model starts verification, and its result values are handed
        // back to switchAutoRenew.
        viewModel.identify.observe(this) {
            it?.let {
                val authId = it.optString("authId")
                val uri = it.optString("uri")
                val oper = it.optString("oper")
                val types = it.optJSONArray("types")
                IdentifyVerifyManager.getInstance().verify(this, authId, uri, oper, types) { google, app, errorCount ->
                    viewModel.switchAutoRenew(google, app, errorCount)
                }
            }
        }
        // true shows switch_on with str_name220. Otherwise switch_off with str_name188 stays.
        viewModel.autoRenew.observe(this) {
            var icon = R.drawable.switch_off
            var tx = R.string.str_name188
            if (it) {
                icon = R.drawable.switch_on
                tx = R.string.str_name220
            }
            binding.tvRenew.setText(tx)
            binding.btnRenew.setBackgroundResource(icon)
        }
    }

    override fun initView() {
        binding.rlOrder.layoutManager = LinearLayoutManager(this@TeamAccountBillListActivity)
        // The adapter gets the datas list itself, not a copy.
        adapter = TeamBillingAdapter(datas)
        binding.rlOrder.adapter = adapter
        //item点击
        adapter?.setOnItemChildClickListener { adapter, view, i ->
            if (i < datas.size) {
                var bean = datas[i]
                // For type 11 the description is replaced with coinName parsed from the detail
                // JSON. Parse errors are ignored, and the description is left as it was.
                if (bean.businessType == 11) {
                    try {
                        bean.description = GsonUtil.GsonToBean(bean.detail, TeamAccountBillItemBean::class.java).coinName
                    } catch (e: Exception) {
                    }
                }
                val bundle = Bundle()
                bundle.putParcelable("entity", bean)
                startActivity(TeamAccountBillDetailActivity::class.java, bundle)
            }
        }
        binding.srlRefresh.setOnRefreshListener {
            // Clears existing rows before page 1 is requested, so the reloaded first page is not
            // appended after the old rows.
            datas.clear()
            adapter?.notifyDataSetChanged()
            viewModel.refresh()
            // The refresh indicator is closed at once, not when data arrives.
            binding.srlRefresh.finishRefresh()
        }
        binding.srlRefresh.setOnLoadMoreListener {
            viewModel.getNext()
            binding.srlRefresh.finishLoadMore()
        }
        binding.btnRenew.clickWithDebounce {
            // The current value, which may be null before the first emission, is given to the
            // dialog.
            val autoRenew = viewModel.autoRenew.value
            TeamAccountRenewBtnDialog(this, autoRenew) {
                // The dialog's confirm calls switchAutoRenew with no verification values and an
                // error count of zero.
                viewModel.switchAutoRenew(null, null, 0)
            }.show()
        }
    }

}
