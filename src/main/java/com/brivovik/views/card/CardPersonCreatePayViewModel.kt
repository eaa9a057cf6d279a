/*
 * Holds the state of a card payment screen: the card id, gas fee values for several chains, the
 * selected wallet and coin, and observable fields that the layout binds to. Network work goes
 * through the card and wallet repositories, and the results come back through callbacks instead of
 * return values. Set cardId before calling either card request. selectedTab keeps type, showType
 * and the two button backgrounds in step.
 */
package com.brivovik.views.card

import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.brivovik.R
import com.my.data.bean.AddressCoinBean
import com.my.data.bean.CardRechargeCoinBean
import com.my.data.bean.TrxEstimateFee
import com.my.data.bean.WalletBean
import com.my.data.bean.WalletCoinBean
import com.my.data.repository.CardRepository
import com.my.data.repository.CommonRepository
import com.my.data.repository.WalletRepository
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.binding.command.BindingAction
import com.my.mvvmhabit.binding.command.BindingCommand

import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class CardPersonCreatePayViewModel @Inject constructor(
    val repository: CardRepository,
    val walletRepository: WalletRepository,
    val commonRepository: CommonRepository,
    val application: Application
) :
    BaseViewModel() {

    /**
     * Passed to both card repository calls, so it must be set beforehand; until then it stays 0.
     */
    var cardId: Long = 0

    /**
     * ethGWei and ethGasLimit are written by GasFeeDialogShower when a fee is chosen in its
     * dialog.
     */
    var ethGWei = 0.0
    var ethGasLimit: String? = null
    var btcRealGasFee = 0.0
    var trxRealGasFee = 0.0
    var trxCoinTypeGasFeeStatus = 0
    var trxEstimateFee: TrxEstimateFee? = null

    var needPay: Double = 0.0

    var selectedWalletCoinBean: WalletCoinBean? = null

    var fromAddressCoinBean: AddressCoinBean? = null

    var cardRechargeDatas: List<CardRechargeCoinBean>? = null

    var type = 0

    /**
     * Calls BaseViewModel's finish when the bound view is clicked.
     */
    var finishClickCommand: BindingCommand<*> = BindingCommand<Any?>(BindingAction {
        finish()
    })

    //button圆角背景 选中/未选中
    val bgSelectedId = R.drawable.shape_corner30_white
    val bgId = R.drawable.shape_corner30_ebeced

    /**
     * Reads the string resource during construction, so the label starts as the select prompt.
     */
    val selectInfo = ObservableField<String>(application.getString(R.string.common_select))

    val netRechargeBg: ObservableField<Drawable> = ObservableField<Drawable>()
    val teamRechargeBg: ObservableField<Drawable> = ObservableField<Drawable>()
    val selectWallet = ObservableField<WalletBean>()

    val selectCoinModel = ObservableField<CardRechargeCoinBean>()
    val selectNetModel = ObservableField<CardRechargeCoinBean.ChainBean>()
    val showType = ObservableInt()

    val showWallet = ObservableInt(View.GONE)
    val showTrade = ObservableInt(View.GONE)

    var netRechargeClickCommand: BindingCommand<*> = BindingCommand<Any?>(BindingAction {
        selectedTab(0)
    })

    var teamRechargeClickCommand: BindingCommand<*> = BindingCommand<Any?>(BindingAction { selectedTab(1) })

    /**
     * -1 means no wallet has been chosen yet.
     */
    var selectedWalletIndex = -1

    var walletCoinData: ArrayList<WalletCoinBean> = ArrayList()

    var walletAvaliable = "0"

    fun getCardRechargeCoinList(unit: ((List<CardRechargeCoinBean>) -> Unit)) {
        // The coin list is delivered to unit asynchronously; nothing is returned here.
        repository?.getCardRechargeCoinList(cardId, unit)
    }

    fun postCardTransIn(amount: String?, unit: ((Boolean) -> Unit)) {
        repository?.postCardTransIn(cardId, amount, unit)
    }

    /**
     * 获取钱包列表
     */
    fun getWalletList(unit: ((List<WalletBean>) -> Unit)) {
        //网络请求
        walletRepository?.getWalletList(unit)
    }


    /**
     * 选中Type
     */
    fun selectedTab(index: Int) {
        // type drives the branch below, while showType notifies bound views of the same index.
        type = index
        showType.set(index)
        // Only index 0 highlights netRechargeBg. Any other value, for example 1 or 5, highlights
        // teamRechargeBg.
        if (type == 0) {
            // Each call loads new Drawable instances from resources, so both fields are replaced
            // on every tab switch.
            netRechargeBg.set(application.getDrawable(bgSelectedId))
            teamRechargeBg.set(application.getDrawable(bgId))
        } else {
            netRechargeBg.set(application.getDrawable(bgId))
            teamRechargeBg.set(application.getDrawable(bgSelectedId))
        }
    }
}
