/*
 * Shows the detail of one team account bill, received through the intent extra "entity", together
 * with a paged list of related entries. initParam reads the bill, and initData sets the title from
 * it and passes it to the view model. initViewObservable then reacts to the view model's billData,
 * trons and orderId. The activity owns the datas list and shares it by reference with the adapter:
 * refresh empties it, and each trons emission appends a page. Pull-to-refresh and load-more only
 * forward to the view model; the copy buttons put the shown text on the clipboard.
 */
package com.brivovik.views.team.account.bill

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivovik.R
import com.brivovik.adapter.TeamAccountCollectionAdapter
import com.brivovik.databinding.ActivityTeamAccountBillDetailBinding
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.utils.CommonUtils
import com.my.data.bean.TeamAccountBillBean
import com.my.mvvmhabit.base.BaseActivity
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TeamAccountBillDetailActivity :
    BaseActivity<ActivityTeamAccountBillDetailBinding, TeamAccountBillDetailViewModel>() {
    private val viewModel: TeamAccountBillDetailViewModel by viewModels()
    override fun setViewModel(): TeamAccountBillDetailViewModel {
        return viewModel
    }

    /**
     * Casts the base class's _binding on every access, so it is usable only after the base class
     * has inflated the layout.
     */
    private val binding: ActivityTeamAccountBillDetailBinding
        get() = _binding as ActivityTeamAccountBillDetailBinding

    /**
     * Stays null if the extra is missing, and then initData does nothing, so the title and the
     * view model's entity are never set.
     */
    private var entity: TeamAccountBillBean? = null

    var adapter: TeamAccountCollectionAdapter? = null
    /**
     * The adapter reads this same list, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    var datas: ArrayList<TeamAccountBillBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigning this single flag asks for dark status bar icons and clears any other system UI
        // flags set earlier.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_team_account_bill_detail
    }

    override fun initVariableId(): Int {
        return 2
    }

    override fun initParam() {
        if (intent != null) {
            entity = intent.getParcelableExtra("entity")
        }
    }

    override fun initViewObservable() {
        if (viewModel != null) {
            if (viewModel!!.billData != null) {
                // Each loaded bill goes back into the view model through responseEntity.
                viewModel!!.billData!!.observe(this) { bean ->
                    if (viewModel != null) {
                        viewModel!!.responseEntity(bean)
                    }
                }
            }
        }
        if (viewModel != null) {
            if (viewModel!!.trons != null) {
                viewModel!!.trons!!.observe(this) { data ->
                    datas.addAll(data)
                    adapter?.notifyDataSetChanged()
                    val size = data.size
                    if (size == 0) {
                        if (viewModel?.pageNum == 1) {
                            viewModel!!.showEmpty?.set(View.VISIBLE)
                            viewModel!!.showDataList?.set(View.GONE)
                            return@observe
                        }
                    }
                    viewModel!!.showEmpty?.set(View.GONE)
                    viewModel!!.showDataList?.set(View.VISIBLE)
                }
            }
        }
        if (viewModel != null) {
            if (viewModel!!.orderId != null) {
                viewModel!!.orderId!!.observe(this, { t ->
                    val isEmpty = StringUtils.isEmptyAndNull(t)
                    if (isEmpty) {
                        viewModel!!.showOrder?.set(View.GONE)
                    } else {
                        viewModel!!.showOrder?.set(View.VISIBLE)
                    }
                })
            }
        }
    }

    override fun initView() {
        binding.rlBill.layoutManager = LinearLayoutManager(this)
        adapter = TeamAccountCollectionAdapter(datas)
        // The size check guards against a position that is no longer valid after a refresh cleared
        // the list. A null txId does nothing and shows no toast.
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivCopy && datas.size > position) {
                val teamAccountBillBean = datas[position]
                if (teamAccountBillBean.txId != null) {
                    CommonUtils.copyText(this@TeamAccountBillDetailActivity, teamAccountBillBean.txId!!)
                    ToastUtils.showToast(getString(R.string.str_copy_success))
                }
            }

        }
        binding.rlBill.adapter = adapter
        binding.srlRefresh.setOnRefreshListener {
            // Clearing first makes the reloaded first page replace the old rows instead of being
            // appended after them.
            datas.clear()
            adapter?.notifyDataSetChanged()
            if (viewModel != null) {
                viewModel!!.refresh()
            }
            // The indicator is stopped right after the request is issued.
            binding.srlRefresh.finishRefresh()
        }
        binding.srlRefresh.setOnLoadMoreListener {
            if (viewModel != null) {
                viewModel!!.getNext()
            }
            binding.srlRefresh.finishLoadMore()
        }

        // Copies whatever the text view shows at the moment of the click.
        binding.llCopyOrderNumber.clickWithDebounce {
            CommonUtils.copyText(
                application, binding.tvOrderNumber.text.toString()
            )
            ToastUtils.showToast(application.getString(R.string.str_copy_success))
        }

        binding.llCopyTxIdNumber.clickWithDebounce {
            CommonUtils.copyText(
                application, binding.tvTxId.text.toString()
            )
            ToastUtils.showToast(application.getString(R.string.str_copy_success))
        }

    }

    override fun initData() {
        entity?.apply {
            // Only businessType 11, 12 and 13 set a title; other values keep the layout's default.
            if (this.businessType == 11) {
                binding.tvTitle.text = getString(R.string.s107)
            } else if (this.businessType == 12) {
                binding.tvTitle.text = getString(R.string.card_name)
            } else if (this.businessType == 13) {
                binding.tvTitle.text = getString(R.string.card_type_change_account)
            }

            if (viewModel != null) {
                // The view model receives the bill only when an entity was passed in.
                viewModel!!.setEntity(this)
            }

        }

    }

}
