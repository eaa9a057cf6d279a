/*
 * Shows a paged list of the addresses for one project wallet coin and lets the user edit an
 * address, copy it or refresh its amount. Intent extras are copied into
 * ProjectTradeRecordViewModel in initParam, and initData asks it for the first page. Its LiveData
 * results come back through the observers in initViewObservable. The adapter is built over the
 * view model's addressDatas list, so rows appended there show up after notifyDataSetChanged. Every
 * successful edit, search, filter or balance refresh calls refreshAddress again.
 */
package com.brivovik.views.project

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.brivovik.R
import com.brivovik.adapter.ProjectAddressAdapter
import com.brivovik.databinding.ActivityProjectTradeRecordBinding
import com.brivovik.dialog.ProjectAddressEditDialog
import com.brivovik.dialog.ProjectAddressOperateDialog
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.brivovik.views.common.dialog.CommonFilterDialog
import com.brivovik.views.common.dialog.CommonSearchDialog
import com.my.data.bean.WalletCoinBean
import com.my.mvvmhabit.base.BaseActivity
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProjectTradeRecordActivity : BaseActivity<ActivityProjectTradeRecordBinding, ProjectTradeRecordViewModel>() {

    private val viewModel by viewModels<ProjectTradeRecordViewModel>()

    /**
     * Casts the base class's _binding on each access, so it is only usable after the base has
     * inflated the layout.
     */
    private val binding get() = _binding as ActivityProjectTradeRecordBinding

    /**
     * Stays null until initAdapter runs, which is why later uses go through safe calls.
     */
    var addressAdapter: ProjectAddressAdapter? = null
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_project_trade_record
    }

    override fun initVariableId(): Int {
        return 2
    }

    override fun setViewModel(): ProjectTradeRecordViewModel? {
        return viewModel
    }

    override fun initParam() {
        // The coin extra is required: the non-null cast fails if it is absent. The two ids fall
        // back to 0 when missing.
        val walletCoinBean = intent.getSerializableExtra("walletCoinBean") as WalletCoinBean
        val projectId = intent.getLongExtra("projectId", 0)
        val walletId = intent.getLongExtra("walletId", 0)
        viewModel?.walletId = walletId
        viewModel?.projectId = projectId
        viewModel?.selectWalletCoin = walletCoinBean
    }

    private fun initAdapter() {
        binding.sfBillList.layoutManager = LinearLayoutManager(this)
        // The adapter keeps the view model's own list instead of a copy, so the list observer only
        // has to append to it and notify.
        addressAdapter = ProjectAddressAdapter(viewModel?.addressDatas)
        binding.sfBillList.adapter = addressAdapter

        // Only taps on the llLayout child react. The row's bean is read by adapter position from
        // the same shared list.
        addressAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.llLayout -> {
                    val addressBean = viewModel?.addressDatas?.get(position)
                    ProjectAddressOperateDialog(this, addressBean) { operate ->
                        if (operate == ProjectAddressOperateDialog.AddressOperate.EDIT) {
                            // The edit dialog returns the new name and url, and the edit is sent
                            // using the bean's id. Its result arrives through the addressEdit
                            // observer.
                            ProjectAddressEditDialog(this, addressBean) { name, url ->
                                viewModel?.editAddress(addressBean?.id!!, url, name)
                            }.show()
                        } else if (operate == ProjectAddressOperateDialog.AddressOperate.COPYADDRESS) {
                            CommonUtils.copyText(this, addressBean?.address)
                            ToastUtils.showToast(getString(R.string.str_addr) + getString(R.string.str_copy_success))
                        } else if (operate == ProjectAddressOperateDialog.AddressOperate.REFRESHAMOUNT) {
                            // The refreshed amount is not applied here. The refreshBalance
                            // observer shows a toast and reloads the whole list.
                            viewModel?.refreshAddressAmount(addressBean?.address, addressBean?.mainCoinType, addressBean?.coinType)
                        }
                    }.show()
                }
            }
        }

        binding.sfBillRefresh.setOnRefreshListener {
            viewModel?.refreshAddress()
            binding.sfBillRefresh.finishRefresh()
        }
        binding.sfBillRefresh.setOnLoadMoreListener {
            viewModel?.getNextAddress()
            binding.sfBillRefresh.finishLoadMore()
        }
    }

    private fun updateHeadUI() {
        // Loads the selected coin's logo with the application context, so the request is not tied
        // to this activity's lifecycle.
        Glide.with(applicationContext)
            .load(viewModel?.selectWalletCoin?.logo)
            .into(binding.ivSelectedCoinLogo)
        binding.tvCoinName.text = StringUtils.removeEmpty(viewModel?.selectWalletCoin?.showCoinName)
    }

    override fun initView() {
        initAdapter()
        updateHeadUI()

        binding.ivClose.clickWithDebounce {
            finish()
        }
        binding.ivSearch.clickWithDebounce {
            // Opens prefilled with the current keyword. A confirmed keyword replaces it and
            // reloads from the first page.
            CommonSearchDialog(this, viewModel?.filterKeyword, getString(R.string.s103)) {
                viewModel?.filterKeyword = it
                viewModel?.refreshAddress()
            }.show()
        }
        binding.ivFilter.clickWithDebounce {
            val list = listOf(getString(R.string.s73), getString(R.string.s74))
            CommonFilterDialog(this, getString(R.string.s76), list) {
                // -1 means nothing was picked, and then no state changes. A pick sets the time
                // order to 2 and maps the index to the amount order: index 0 gives 1 and index 1
                // gives 2.
                if (it != -1) {
                    viewModel?.filterTimeOrder = 2
                    when (it) {
                        0 -> {
                            viewModel?.filterAmountOrder = 1
                        }
                        1 -> {
                            viewModel?.filterAmountOrder = 2
                        }
                    }
                    viewModel?.refreshAddress()
                }

            }.show()
        }

    }

    override fun initData() {
        viewModel?.refreshAddress()
    }

    override fun initViewObservable() {
        // With a total of 0, search and filter are hidden and the empty view is shown. Any
        // positive total reverses this.
        viewModel?.addressTotal?.observe(this) {
            if (it > 0) {
                binding.ivSearch.visibility = View.VISIBLE
                binding.ivFilter.visibility = View.VISIBLE
                viewModel?.showEmpty?.set(View.GONE)
            } else {
                binding.ivSearch.visibility = View.GONE
                binding.ivFilter.visibility = View.GONE
                viewModel?.showEmpty?.set(View.VISIBLE)
            }
        }
        viewModel?.projectAddressList?.observe(this) {
            // An empty page adds nothing, but the adapter is still told to redraw.
            if (it.size > 0) {
                viewModel?.addressDatas?.addAll(it)
            }
            addressAdapter?.notifyDataSetChanged()
        }
        viewModel?.refreshBalance?.observe(this) {
            ToastUtils.showToast(getString(R.string.s19))
            viewModel?.refreshAddress()
        }
        viewModel?.addressEdit?.observe(this) {
            ToastUtils.showToast(getString(R.string.s77))
            viewModel?.refreshAddress()
        }

    }

}
