/*
 * Holds the state of a card recharge screen (two tabs, the chosen coin and network, fee rate and
 * balance) and forwards network requests to three repositories that answer through callbacks. Tab
 * clicks go through the binding commands to selectedTab, which sets both type and showType and
 * swaps the two button backgrounds. The coin-list and transfer-in requests read the card id from
 * cardModel at call time, so cardModel should be set before either is called.
 */
package com.brivovik.views.card

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.brivovik.R
import com.my.data.bean.CardBean
import com.my.data.bean.CardRechargeCoinBean
import com.my.data.repository.CardRepository
import com.my.data.repository.CommonRepository
import com.my.data.repository.TeamAccountRepository
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.binding.command.BindingAction
import com.my.mvvmhabit.binding.command.BindingCommand
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class CardRechargeViewModel @Inject constructor(
    val repository: CardRepository,
    val commonRepository: CommonRepository,
    val teamAccountRepository: TeamAccountRepository,
    val application: Application
) : BaseViewModel() {
    /**
     * 完成
     */
    var finishClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction { finish() })

    /**
     * The highlighted background goes to the active tab and the plain one to the other;
     * selectedTab only swaps these two ids.
     */
    val bgSelectedId = R.drawable.shape_corner30_white
    val bgId = R.drawable.shape_corner30_ebeced

    //下拉框默认值
    val selectInfo = ObservableField<String>(application.getString(R.string.common_select))

    //网充按钮背景
    val netRechargeBg = ObservableField<Drawable>()

    //划转按钮背景
    val teamRechargeBg = ObservableField<Drawable>()

    var cardModel: ObservableField<CardBean> = ObservableField()

    var balance = ObservableField("0")

    val feeRate = ObservableField<String>() // 手续费费率

    val selectCoinModel = ObservableField<CardRechargeCoinBean>()

    val selectNetModel = ObservableField<CardRechargeCoinBean.ChainBean>()

    var cardRechargeDatas: List<CardRechargeCoinBean>? = null

    val showType = ObservableInt()

    var minBalance = 0.0 // 最低充值金额

    /**
     * The config value reaches the callback as a string; nothing here writes it into minBalance.
     */
    fun getMinBalance(unit: ((String) -> Unit)) {
        commonRepository?.getConfig("card_transfer_in_min_amount", unit)
    }

    fun getCardRechargeCoinList(unit: ((List<CardRechargeCoinBean>?) -> Unit)) {
        repository?.getCardRechargeCoinList(cardModel?.get()?.id, unit)
    }


    /**
     * Returns the repository's own LiveData, so observers see whatever values that repository
     * posts.
     */
    fun getAccountAmount(): MutableLiveData<String> {
        return teamAccountRepository.accountAmount
    }

    fun getAccountBalanceInfo() {
        teamAccountRepository.getAccountBalanceInfo()
    }

    fun postCardTransIn(amount: String?, unit: ((Boolean) -> Unit)) {
        repository?.postCardTransIn(cardModel?.get()?.id, amount, unit)
    }

    /**
     * 标题1 点击
     */
    var netRechargeClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction { selectedTab(0) })
    /**
     * 标题2 点击
     */
    var teamRechargeClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction { selectedTab(1) })

    var type: Int = 0

    /**
     * Any index other than 0 counts as the second tab. For example, selectedTab(1) gives
     * teamRechargeBg the highlighted shape and netRechargeBg the plain one.
     */
    fun selectedTab(index: Int) {
        this.type = index
        showType.set(index)
        if (type == 0) {
            netRechargeBg.set(application.getDrawable(bgSelectedId))
            teamRechargeBg.set(application.getDrawable(bgId))
        } else {
            netRechargeBg.set(application.getDrawable(bgId))
            teamRechargeBg.set(application.getDrawable(bgSelectedId))
        }
    }
}
