/*
 * Backs the bill detail screen. setEntity takes one bill, stores it and its id, picks the icon,
 * reason text and signed amount to show, and requests the first page of trade details. refresh and
 * getNext share the paging state (pageNum, pageSize) and only start a request. Results arrive
 * through the repository's LiveData, which this class exposes directly as trons, tronCount,
 * billData and orderId. responseEntity copies the order and transaction ids onto the stored bean,
 * so setEntity must run before it.
 */
package com.brivovik.views.team.account.bill

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.brivovik.R
import com.brivovik.utils.ShowRegularUtils
import com.my.data.bean.TeamAccountBillBean
import com.my.data.repository.TeamAccountRepository
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.binding.command.BindingAction
import com.my.mvvmhabit.binding.command.BindingCommand
import com.my.mvvmhabit.livedata.SingleLiveEvent
import com.my.mvvmhabit.utils.StringUtils
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class TeamAccountBillDetailViewModel @Inject constructor(
    private val teamAccountRepository: TeamAccountRepository,
    val application: Application,
) : BaseViewModel() {
    /**
     * Set only by setEntity. While it is null, responseEntity skips both copies and posts null to
     * entity.
     */
    var bean: TeamAccountBillBean? = null

    /**
     * 交易明细
     */
    val trons: SingleLiveEvent<List<TeamAccountBillBean>> = teamAccountRepository.trons

    /**
     * 页面显示状态
     */
    val showEmpty = ObservableInt()
    /**
     * Like showEmpty, this starts at 0, which equals View.VISIBLE.
     */
    val showDataList = ObservableInt()
    /**
     * setEntity swaps showList and showContent for business types 98, 99 and 100.
     */
    val showList = ObservableInt(View.GONE)
    val showContent = ObservableInt(View.VISIBLE)
    val showOrder = ObservableInt(View.VISIBLE)
    /**
     * Made visible only by responseEntity, and never set back to GONE here.
     */
    val showTxid = ObservableInt(View.GONE)

    /**
     * 交易明细标题（含总数）
     */
    val tronCount: LiveData<String> = teamAccountRepository.tronsTotal.map {
        // The total is appended as-is, so a total of 5 gives the tradeDetail text followed by 5.
        // The title is rebuilt on each tronsTotal change.
        application.getString(R.string.tradeDetail) + it
    }

    /**
     * 基础数据
     */
    val billData: SingleLiveEvent<TeamAccountBillBean> = teamAccountRepository.billData
    val entity = SingleLiveEvent<TeamAccountBillBean>()
    val orderId: SingleLiveEvent<String> = teamAccountRepository.billOrderId
    val iconLogo = ObservableField<Drawable>()
    val sources = ObservableField<Int>()
    val amountInfo = ObservableField<String>()

    /**
     * 分页数据
     */
    var pageNum = 1
    /**
     * Fixed page size, sent with pageNum on every getBillDetail request.
     */
    val pageSize = 10

    /**
     * 关闭页面
     */
    var finishClickCommand = BindingCommand<Any>(BindingAction {
        finish()
    })
    /**
     * Copied from data.id in setEntity. When it is null, getBillDetail sends no request.
     */
    var id: Long? = 0

    /**
     * Merges a detail response into the bean received by setEntity, then republishes that same
     * bean through entity.
     */
    fun responseEntity(data: TeamAccountBillBean) {
        bean?.orderId = data.orderId
        bean?.txId = data.txId
        // The txId row is shown only when the response carries a non-empty txId.
        if (!StringUtils.isEmpty(data.txId)){
            showTxid.set(View.VISIBLE)
        }
        entity.value = bean
    }

    /**
     * Entry point for the screen. It must be called before refresh, getNext or responseEntity can
     * do anything useful.
     */
    fun setEntity(data: TeamAccountBillBean) {
        bean = data
        id = data.id

        if (data.businessType == 98 || data.businessType == 99 || data.businessType == 100) {//调工
            showList.set(View.VISIBLE)
            showContent.set(View.GONE)
        }
        // Runs after id is assigned above, otherwise the first request would use the previous id
        // or none.
        refresh()

        // An expendType of 1 gives "+" and any other value gives "-". The sign is prefixed to the
        // amount formatted by showMoney.
        val expendType = if (data.expendType == 1) "+" else "-"
        amountInfo.set(expendType + ShowRegularUtils.showMoney(application as Context, data.amount))

        //交易事由 类型： 0-升级闪电账户 1-充值 2-续费 3-扩容 4-利息续费 5-收取激活费 6-后台续费 7-收取能量费 8-利息升级 9-利息降级，10-收取电子板费 11-商币
        var resourceId = R.drawable.shape_a1f211f_circle
        var tx = R.string.content_default

        // Type 11 below also checks expendType: 0 selects s105, and any other value selects s106.
        when (data.businessType.toInt()) {
            0 -> {
                resourceId = R.drawable.upgrade_lightning_mini
                tx = R.string.str_name189
            }
            1 -> {
                resourceId = R.drawable.recharge_mini
                tx = R.string.str_name67
            }
            2 -> {
                resourceId = R.drawable.renew_mini
                tx = R.string.str_name176
            }
            3 -> {
                resourceId = R.drawable.expand_mini
                tx = R.string.str_name197
            }
            4 -> {
                resourceId = R.drawable.renew_mini
                tx = R.string.interestRenew
            }
            5 -> {
                resourceId = R.drawable.fee_mini
                tx = R.string.collectActive
            }
            6 -> {
                resourceId = R.drawable.upgrade_lightning_mini
                tx = R.string.backstageRecharge
            }
            7 -> {
                resourceId = R.drawable.fee_mini
                tx = R.string.collectEnergyFee
            }
            8 -> {
                resourceId = R.drawable.upgrade_lightning_mini
                tx = R.string.interestUpgrade
            }
            9 -> {
                resourceId = R.drawable.down_mini
                tx = R.string.interestDowngrade
            }
            10 -> {
                resourceId = R.drawable.fee_mini
                tx = R.string.collectTapeFee
            }
            11 -> {
                resourceId = R.drawable.ic_shangbishenqing
                tx = if (data.expendType == 0) R.string.s105 else R.string.s106
            }
            12 -> {
                resourceId = R.drawable.fee_mini
                tx = R.string.card_open_fee
            }
            13 -> {
                resourceId = R.drawable.brivovik_image_transfer
                tx = R.string.card_type_change
            }
            98 -> {
                resourceId = R.drawable.fee_mini
                tx = R.string.str_name213
            }
            99 -> {
                resourceId = R.drawable.fee_mini
                tx = R.string.str_name214
            }
            100 -> {
                resourceId = R.drawable.fee_mini
                tx = R.string.str_name215
            }
            else -> {
            }
        }
        // The drawable and string resources are only chosen here; the layout binds iconLogo and
        // sources to display them.
        iconLogo.set(application.getDrawable(resourceId))
        sources.set(tx)
    }

    /**
     * Resets paging to the first page before requesting again.
     */
    fun refresh() {
        pageNum = 1
        getBillDetail()
    }

    /**
     * Increments the page before the request, so the next call asks for the following page.
     */
    fun getNext() {
        pageNum++
        getBillDetail()
    }

    private fun getBillDetail() {
        id?.let {
            teamAccountRepository.getBillDetail(it, pageNum, pageSize)
        }
    }
}
