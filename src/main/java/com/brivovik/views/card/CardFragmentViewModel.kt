/*
 * Backs a card screen by passing the selected card's id from cardModel into CardRepository calls
 * and re-exposing the repository's LiveData for card lists, equity cards, totals, trades and the
 * creation fee. Construction starts the permission check, list loads and config fetch, and sets
 * the create button's visibility. Transaction paging keeps its filter fields and page counter
 * here: refreshTrans restarts at page 1 and getNextTrans advances, both reading the current
 * filters. initTimer uses validitySeconds, which getValideTime fills asynchronously, so its result
 * depends on that callback having run.
 */
package com.brivovik.views.card

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.brivovik.MyApplication
import com.brivovik.R
import com.brivovik.activity.WebViewActivity
import com.my.data.bean.CardBean
import com.my.data.bean.CardRechargeCoinBean
import com.my.data.bean.CardTransBean
import com.my.data.bean.EquityCard
import com.my.data.common.CommonData
import com.my.data.repository.CardRepository
import com.my.data.repository.CommonRepository
import com.my.data.repository.TeamAccountRepository
import com.my.data.util.LanguageUtil
import com.my.data.util.MMKVUtils
import com.my.data.util.UserUtils
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.binding.command.BindingAction
import com.my.mvvmhabit.binding.command.BindingCommand
import com.my.mvvmhabit.livedata.SingleLiveEvent
import com.my.mvvmhabit.utils.VibratorUtils
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import org.json.JSONObject

@dagger.hilt.android.lifecycle.HiltViewModel
class CardFragmentViewModel @Inject constructor(
    val repository: CardRepository,
    val commonRepository: CommonRepository,
    val teamAccountRepository: TeamAccountRepository,
    val application: Application
) : BaseViewModel() {

    //获取队员账户金额
    fun getAccountAmount(): MutableLiveData<String> {
        return teamAccountRepository.accountAmount
    }

    /**
     * 获取队员账户信息
     */
    fun getAccountBalanceInfo() {
        teamAccountRepository.getAccountBalanceInfo()
    }

    var eyeIcon = ObservableField(application.getDrawable(R.drawable.oval_eye))
    /**
     * Builds the support chat address from the app id, current language and current user id, then
     * opens it in WebViewActivity with the title bar hidden.
     */
    var bytrackClickCommand = BindingCommand<Any>(BindingAction {
        VibratorUtils.vibrator(application)
        val url = "https://chat.bytrack.com?appId=${MyApplication.getApplication().appId}" +
                "&lang=${LanguageUtil.getLanguage()}&&userId=${UserUtils.getCurrentUser().userId}"
        val bundle = Bundle()
        bundle.putString("title", application.getString(R.string.str_support))
        bundle.putString("url", url)
        bundle.putBoolean("hideTitle", true)
        startActivity(WebViewActivity::class.java, bundle)
    })
    var clickType = -1
    /**
     * Records clickType 0 and then requests a fresh balance; the amount comes back through
     * getAccountAmount's LiveData, not through this command.
     */
    var createClickCommand = BindingCommand<Any>(BindingAction {
        clickType = 0
        VibratorUtils.vibrator(application)
        getAccountBalanceInfo()
    })
    val showCreateButton = ObservableInt(View.GONE)
    val showTransEmpty = ObservableInt(View.GONE)
    /**
     * Read once from MMKV at construction, defaulting to false when no value is stored.
     */
    var showAmount = MMKVUtils.getBoolean(CommonData.cardEyeKey, false)

    init {
        checkCardPression()
        getCardList()
        getCardEquityList_2()
        showCreate()
        // validitySeconds stays 0 until this config callback runs.
        getValideTime()
        getCardCreatePay_2()
    }

    /**
     * The creator id is compared as a string with the current user id converted to a string;
     * UserUtils.isPersoin() being true also shows the button, and every other case sets GONE.
     */
    fun showCreate() {
        if (UserUtils.getCurentTeamCreaterById()
                .equals(UserUtils.getCurrentUserId().toString())
            || UserUtils.isPersoin()
        ) {
            showCreateButton.set(View.VISIBLE)
        } else {
            showCreateButton.set(View.GONE)
        }
    }

    //是否拥有开卡资格
    val hasCardPression = repository?.hasCardPression

    fun checkCardPression() {
        repository?.checkCardPression()
    }


    val cardEquityList = repository?.cardEquityList
    var currentVersionEqulity: EquityCard? = null

    fun getCardEquityList_2() {
        repository?.getCardEquityList_2()
    }

    val showFreeze = ObservableInt(View.GONE)

    val applingFlag = ObservableBoolean(false)

    var cardModel = ObservableField<CardBean>()

    val cardList = repository?.cardList

    /**
     * The optional callback is forwarded to the repository untouched.
     */
    fun getCardList(unit: ((List<CardBean>) -> Unit)? = null) {
        repository?.getCardList(unit)
    }

    val cardTotal = repository?.cardTotal

    var cardCreatePay = 0.0
    fun getCardCreatePayData(): MutableLiveData<Double>? {
        return repository?.cardCreatePay
    }

    fun getCardCreatePay_2() {
        repository?.getCardCreatePay_2()
    }

    //过滤
    var filterStatus: String? = null
    var filterTimeOrder = 2
    var filterAmountOrder = -1
    var filterKeyword: String? = null
    var filterType: String? = null

    /**
     * Restores the defaults: time order 2, amount order -1, and null for status, keyword and type,
     * which getCardTradeList receives as they are.
     */
    fun initFilter() {
        filterStatus = null
        filterTimeOrder = 2
        filterAmountOrder = -1
        filterKeyword = null
        filterType = null
    }

    //交易
    var transDatas = arrayListOf<CardTransBean>()
    var pageNum = 1
    val pageSize = 10
    /**
     * Clears the accumulated rows and resets to page 1 before fetching, so rows from an earlier
     * filter are dropped before the first page is requested.
     */
    fun refreshTrans() {
        transDatas?.clear()
        pageNum = 1
        getCardTransList()
    }

    /**
     * Increments before fetching, so after refreshTrans two calls here request page 3.
     */
    fun getNextTrans() {
        pageNum += 1
        getCardTransList()
    }

    val cardTradeTotal = repository?.cardTradeTotal

    val cardTradeList = repository?.cardTradeList


    /**
     * Each request uses the selected card's id, which is null when no card is set, plus the
     * current filters, pageNum and pageSize.
     */
    private fun getCardTransList() {
        repository?.getCardTradeList(
            cardModel.get()?.id, filterType, pageNum,
            pageSize,
            filterKeyword,
            filterTimeOrder,
            filterAmountOrder,
            filterStatus
        )
    }

    //获取卡实时余额
    var balance = "0"
    fun getCardAmount(unit: ((String?) -> Unit)) {
        repository?.getCardAmount(cardModel.get()?.id, unit)
    }

    fun getSecurityCode(
        type: Int,
        email: String?,
        google: String?,
        codeUnit: ((String, JSONObject?) -> Unit)
    ) {
        repository?.getSecurityCode(cardModel.get()?.id, type, email, google, codeUnit)
    }

    //获取充值币种
    fun getCardRechargeCoinList(unit: ((List<CardRechargeCoinBean>) -> Unit)) {
        repository?.getCardRechargeCoinList(cardModel.get()?.id, unit)
    }

    //查询开卡状态
    fun getCardStatus(unit: ((Boolean) -> Unit)) {
        // Queries only while applingFlag is true; otherwise unit is never called.
        if (applingFlag.get()) {
            repository?.getCardStatus(cardModel.get()?.id, unit)
        }
    }

    //手续费
    var currentRechargeFee: String? = null
    fun getCardInfo(
        type: Int,
        email: String?,
        google: String?,
        codeUnit: ((String, JSONObject?) -> Unit)
    ) {
        repository?.getCardInfo(cardModel.get()?.id, type, email, google, codeUnit)
    }

    //冻结或者解冻卡
    fun putCardFrozen(
        type: Int,
        email: String?,
        google: String?,
        codeUnit: ((String, JSONObject?) -> Unit)
    ) {
        // Passes the current cardStatus alongside the id; both are null when no card is selected.
        repository?.putCardFrozen(
            cardModel.get()?.id,
            cardModel.get()?.cardStatus,
            type,
            email,
            google,
            codeUnit
        )
    }

    var validitySeconds = 0L
    var currentValiditySeconds = 0L

    //获取开卡有效期
    fun getValideTime() {
        commonRepository?.getConfig("person_team_card_create_validity_time") {
            // The config value is taken as minutes and stored as seconds, so "30" becomes 1800; a
            // non-numeric value throws inside the callback.
            validitySeconds = java.lang.Long.parseLong(it) * 60
        }
    }

    //初始化定时器参数
    fun initTimer() {
        try {
            var seconds = 0L
            // Only a card with cardStatus "4" has elapsed time subtracted; any other card, or
            // none, leaves seconds at 0 so currentValiditySeconds equals validitySeconds.
            if (cardModel.get() != null && cardModel.get()?.cardStatus != null && cardModel.get()?.cardStatus == "4") {
                // Below API 26 java.time is unavailable, so both times stay null and seconds stays
                // 0.
                val currentDate = if (Build.VERSION.SDK_INT >= 26) {
                    LocalDateTime.now()
                } else {
                    null
                }

                val createdTime = if (Build.VERSION.SDK_INT >= 26) {
                    // createdTime must match "yyyy-MM-dd HH:mm:ss"; a null or malformed value
                    // throws, the catch swallows it and currentValiditySeconds keeps its previous
                    // value.
                    LocalDateTime.parse(
                        cardModel.get()?.createdTime,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    )
                } else {
                    null
                }

                if (Build.VERSION.SDK_INT >= 26) {
                    seconds = java.time.Duration.between(
                        createdTime,
                        currentDate
                    ).seconds
                }
            }
            // With validitySeconds 1800 and a card created 600 seconds ago this gives 1200; a card
            // older than the window yields a negative number.
            currentValiditySeconds = validitySeconds - seconds
        } catch (e: Exception) {

        }
    }

}
