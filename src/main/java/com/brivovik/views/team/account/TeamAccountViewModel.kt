/*
 * Backs a team account screen. Construction maps the repository's account amount into a formatted
 * balance and fires requests for account info, balance, bill outlay and unpressed pay orders.
 * initTeam then sets the colour, the renew and upgrade visibility and the permission flags, and
 * ends by requesting the expansion list. Each list emission is turned into per-section
 * ObservableFields and SingleLiveEvent visibilities, and showBaseExpansion reports whether any
 * renewable entry exists. Order and amount calls go to the repository; amount results come back
 * through callbacks into amount, and most order results arrive as repository-owned LiveData
 * exposed here.
 */
package com.brivovik.views.team.account

import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.brivovik.R
import com.brivovik.utils.ShowRegularUtils
import com.my.data.bean.AmountBean
import com.my.data.bean.CurrentTeamBean
import com.my.data.bean.TeamAccountEquityBean
import com.my.data.bean.TeamAccountOrderBean
import com.my.data.bean.TeamExpansion
import com.my.data.bean.TeamUpgradeBean
import com.my.data.repository.AddressNumsType
import com.my.data.repository.CREATEORDER
import com.my.data.repository.TeamAccountRepository
import com.my.data.util.UserUtils
import com.my.mvvmhabit.base.viewmodel.BaseViewModel
import com.my.mvvmhabit.binding.command.BindingAction
import com.my.mvvmhabit.binding.command.BindingCommand
import com.my.mvvmhabit.livedata.SingleLiveEvent
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils

import javax.inject.Inject

/**
 * Hilt builds this class with the repository and Application, so the repository requests in init
 * start as soon as the view model is created.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class TeamAccountViewModel @Inject constructor(
    val repository: TeamAccountRepository,
    val application: Application
) :
    BaseViewModel() {

    /**
     * Plain holder that is written only by setNumBean and read only by getNumBean; nothing else in
     * this class uses it.
     */
    var numAddressBean: TeamAccountEquityBean? = null

    fun setNumBean(numObj: TeamAccountEquityBean) {
        this.numAddressBean = numObj
    }

    fun getNumBean(): TeamAccountEquityBean? = this.numAddressBean

    /**
     * Returns the repository's own LiveData, the same source billBalance maps from, so writes to
     * it change the formatted balance too.
     */
    fun getAccountRemainAmount(): MutableLiveData<String> {
        return repository.accountAmount
    }

    fun setAccountRemainAmount(amount: String) {
        this.accountMyRemainAmount = amount
    }

    /**
     * Kept apart from the repository amount: it starts at "0" and changes only through
     * setAccountRemainAmount.
     */
    var accountMyRemainAmount: String = "0"
    val bgColorDrawable = ObservableField<Drawable>()
    val bgColorId: ObservableInt = ObservableInt()

    val showUpgrade = ObservableInt(View.GONE)
    val showRenew = ObservableInt(View.GONE)

    var billBalance: LiveData<String>
    var currentModel: MutableLiveData<CurrentTeamBean>

    var allowDilatation: Boolean? = null
    //操作升级
    var allowOperationUpgrade: Boolean? = null
    //操作续费
    var allowOperationRenew: Boolean? = null

    val showBaseExpansion: LiveData<Int>

    fun hasUnpressedPay() = repository.checkUppressedPay()

    init {
        // Every repository amount passes through ShowRegularUtils.showMoney with the Application
        // as context before the UI sees it.
        billBalance = repository.accountAmount.map { it ->
            ShowRegularUtils.showMoney(application, it)
        }
        currentModel = repository.accountData
        // With no current team this stays null until initTeam assigns it again.
        if (UserUtils.getCurrentTeam() != null) {
            allowOperationRenew = repository.allowOperationRenew()
        }
        //获取团队账户信息

        repository.getTeamAccountInfo(
            R.string.str_name123,
            R.string.str_name124
        )
        //账户余额信息
        repository.getAccountBalanceInfo()
        //获取账单支出
        repository.getBillOutlay()
        repository.getUnpressedPayOrder()

        // The lambda runs only when the source emits while showBaseExpansion is observed, which is
        // after construction. That is why it can use the SingleLiveEvent and ObservableField
        // properties declared later in the class, which are still uninitialised while init runs.
        showBaseExpansion = repository.teamExpansions.map { list ->
            var countRenew: Int = 0
            // All button and member-click states are reset for each emitted list, so a button
            // stays visible only if the new list still marks that entry with isDilata == 1.
            showSingleBtn.setValue(View.INVISIBLE)
            showMutBtn.setValue(View.INVISIBLE)
            showExBtn.setValue(View.INVISIBLE)
            showMemberIcon.setValue(View.INVISIBLE)
            memberAllowClick.setValue(false)
            // Visibility of each expansion section, shown only when present in the list
            var singleWalletVisibility = View.GONE
            var mutiWalletVisibility = View.GONE
            var purseVisibility = View.GONE
            var memberVisibility = View.GONE
            var addressVisibility = View.GONE
            var transVisibility = View.GONE
            var customerCoinVisibility = View.GONE
            // Entries with a null equityCode are skipped entirely and add nothing to countRenew.
            list.forEach { expansion ->
                //处理数据
                expansion.equityCode?.let { code ->
                    val usageRate = expansion.usageRate
                    // Process defaults to 100 and only the else branch lowers it. A usage rate of
                    // 1.5 keeps 100 with the str_name201 text, while 0.456 gives process 45 and
                    // the text "45" followed by str_name200.
                    expansion?.process = 100
                    if (usageRate > 1) {
                        expansion?.userRatePercentageInfo =
                            application.getString(R.string.str_name201)
                    } else {
                        expansion?.process = (usageRate * 100).toInt()
                        expansion?.userRatePercentageInfo =
                            expansion?.process.toString() + application.getString(
                                R.string.str_name200
                            )
                    }
                    // Only the text before the first space is kept; a value "A B" becomes "A" plus
                    // str_name202.
                    expansion.equityEffectiveEndTime?.let {
                        var timeRange = if (it.contains(" ")) {
                            it.split(" ")[0]
                        } else {
                            it
                        }
                        expansion.equityEffectiveEndTime =
                            timeRange + application.getString(R.string.str_name202)
                    }
                    // Only these three codes count as renewable; a list holding the single-wallet
                    // and flow entries gives countRenew 2.
                    if (code == "team_single_wallet" || code == "team_multi_wallet" || code == "team_flow_num") {
                        countRenew++
                    }
                    // A later entry with the same code overwrites the earlier one in its
                    // ObservableField. Codes not listed here are still formatted but are bound to
                    // no section.
                    when (code) {
                        "team_single_wallet" -> {
                            singleWalletExpansion.set(expansion)
                            if (expansion.isDilata == 1) {
                                showSingleBtn.setValue(View.VISIBLE)
                            }
                            expansion.available
                            expansion.used

                            singleWalletVisibility = View.VISIBLE
                        }
                        "team_multi_wallet" -> {
                            if (expansion.isDilata == 1) {
                                showMutBtn.setValue(View.VISIBLE)
                            }
                            mutiWalletExpansion.set(expansion)
                            expansion.available
                            expansion.used
                            mutiWalletVisibility = View.VISIBLE
                        }
                        "team_flow_num" -> {
                            if (expansion.isDilata == 1) {
                                showExBtn.setValue(View.VISIBLE)
                            }
                            purseExpansion.set(expansion)
                            expansion.available
                            expansion.used
                            purseVisibility = View.VISIBLE
                        }
                        "team_user_num" -> {
                            if (expansion.isDilata == 1) {
                                showMemberIcon.setValue(View.VISIBLE)
                                memberAllowClick.setValue(true)
                            }
                            memberExpansion.set(expansion)
                            expansion.available
                            expansion.used
                            memberVisibility = View.VISIBLE
                        }
                        "team_project_address_num" -> {
                            addressExpansion.set(expansion)
                            addressVisibility = View.VISIBLE
                        }
                        "team_project_payout_num" -> {
                            transExpansion.set(expansion)
                            transVisibility = View.VISIBLE

                        }
                        "current_apply_num" -> {
                            customerCoinExpansion.set(expansion)
                            customerCoinVisibility = View.VISIBLE
                        }
                    }
                    // This overrides the end time formatted above whenever no effective days
                    // remain.
                    if (expansion.equityEffectiveDay <= 0) {
                        expansion?.equityEffectiveEndTime =
                            application.getString(R.string.str_name258)
                    }
                    // Available is raised to at least dilatationValue unless it is -1. For example,
                    // available 5 with dilatationValue 10 becomes 10.
                    if (expansion.available.toString() != "-1" && expansion.available < expansion.dilatationValue) {
                        expansion?.available = expansion.dilatationValue
                    }
                    // A value of -1 is shown as the str_name242 text; otherwise the number is
                    // used, so used 3 and available 10 give "3", str_name184, "10".
                    var avilable = expansion.available.toString()
                    if (!StringUtils.isEmpty(avilable) && avilable.equals("-1")) {
                        avilable = application.getString(R.string.str_name242)
                    }
                    expansion?.userRateInfo =
                        "${expansion.used.toString()}${application.getString(R.string.str_name184)}$avilable"
                }
            }
            showSingleWalletExpansion.setValue(singleWalletVisibility)
            showMutiWalletExpansion.setValue(mutiWalletVisibility)
            showPurseExpansion.setValue(purseVisibility)
            showMemberExpansion.setValue(memberVisibility)
            showAddressExpansion.setValue(addressVisibility)
            showTransExpansion.setValue(transVisibility)
            showCustomerCoinExpansion.setValue(customerCoinVisibility)
            // With countRenew 2 this posts the str_name180 text followed by "2", and the mapped
            // value becomes VISIBLE; with 0 it becomes GONE.
            baseExpansionInfo.setValue(application.getString(R.string.str_name180) + countRenew)
            if (countRenew > 0) {
                return@map View.VISIBLE
            } else {
                return@map View.GONE
            }
        }
    }

    /**
     * Only getQuityPrices assigns this, before it asks for prices, so it holds the last expansion
     * whose prices were requested.
     */
    var currentTeamExpansionBean: TeamExpansion? = null
        private set

    //团队扩容信息
    val baseExpansionInfo: SingleLiveEvent<String> = SingleLiveEvent()
    //单钱包
    val singleWalletExpansion = ObservableField<TeamExpansion>()
    val mutiWalletExpansion = ObservableField<TeamExpansion>()
    val purseExpansion = ObservableField<TeamExpansion>()

    val showSingleWalletExpansion = SingleLiveEvent<Int>()
    val showMutiWalletExpansion = SingleLiveEvent<Int>()
    val showPurseExpansion = SingleLiveEvent<Int>()
    val showMemberExpansion = SingleLiveEvent<Int>()
    val showAddressExpansion = SingleLiveEvent<Int>()
    val showTransExpansion = SingleLiveEvent<Int>()
    val showCustomerCoinExpansion = SingleLiveEvent<Int>()

    val memberExpansion = ObservableField<TeamExpansion>()
    val addressExpansion = ObservableField<TeamExpansion>()
    val transExpansion = ObservableField<TeamExpansion>()
    val customerCoinExpansion = ObservableField<TeamExpansion>()
    val showSingleBtn = SingleLiveEvent<Int>()
    val showMutBtn = SingleLiveEvent<Int>()
    val showExBtn = SingleLiveEvent<Int>()
    val showMemberIcon = SingleLiveEvent<Int>()
    val memberAllowClick = SingleLiveEvent<Boolean>()

    /**
     * versionType 1 and 2 use colour resources and 3 a drawable resource. Any other value leaves
     * bgColorId as it was before the call.
     */
    fun initTeam(bean: CurrentTeamBean) {
        when (bean.versionType) {
            1 -> {
                bgColorId.set(R.color.color_55555a)
            }
            2 -> {
                bgColorId.set(R.color.color_655148)
            }
            3 -> {
                bgColorId.set(R.drawable.drawable_enterprise)
            }
        }
        // getDrawable is given the resource id chosen above, whether it names a colour or a
        // drawable.
        bgColorDrawable.set(application.getDrawable(bgColorId.get()))

        // allowDilatation is set only here, so getQuityPrices refuses every call made before
        // initTeam.
        this.allowDilatation = repository.allowDilatation()
        //是否显示续费和升级
        val showRenew = repository.allowShowRenew(bean.fees)
        if (showRenew) {
            this.showRenew.set(View.VISIBLE)
        } else {
            this.showRenew.set(View.GONE)
        }
        val showUpgrade = repository.allowShowUpgrade(bean.upgrade)
        if (showUpgrade) {
            this.showUpgrade.set(View.VISIBLE)
        } else {
            this.showUpgrade.set(View.GONE)
        }
        this.allowOperationUpgrade = repository.allowOperationUpgrade()
        this.allowOperationRenew = repository.allowOperationRenew()
        // Requested last, after the permission flags are in place.
        repository.getTeamExpansionList()
    }

    var finishClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction { finish() })
    /**
     * Carries 1 for available balance, 2 for member benefit, 3 for billing and 4 for orders, as
     * set by the four commands below.
     */
    val clickLiveData = SingleLiveEvent<Int>()

    var avaliableBalanceClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        clickLiveData.setValue(1)
    })

    var memberBenefitClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        clickLiveData.setValue(2)
    })

    var billingClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        clickLiveData.setValue(3)
    })

    var orderClickCommand: BindingCommand<*> = BindingCommand<Any>(BindingAction {
        clickLiveData.setValue(4)
    })

    /**
     * These are the repository's own LiveData objects, exposed directly rather than copied into
     * view-model state.
     */
    val payStatus = repository.payStatus
    val quityPrices = repository.quityPrices
    val accountUpgradesModel: SingleLiveEvent<List<TeamUpgradeBean>> = repository.accountUpgradeDatas
    //地址数
    var addressNumsType: AddressNumsType? = null
    val addresssNums: SingleLiveEvent<List<TeamAccountEquityBean>> = repository.addresssNums

    val addresssMonths = repository.addresssMonths

    val orderModel: MutableLiveData<TeamAccountOrderBean> = repository.order

    val downGrade = repository.downGrade//降级结果

    var showPayDialog: Boolean = false

    /**
     * An alias for showPayDialog. The four create*Order methods set it to true before calling the
     * repository, the downgrade call does not, and nothing in this class sets it back to false.
     */
    var showPayUI: Boolean
        get() = showPayDialog
        set(value) {
            this.showPayDialog = value
        }

    fun pay(orderId: String) {
        repository.orderPay(orderId)
    }

    //获取当前数量的金额
    fun getQuityPrices(bean: TeamExpansion) {
        // Both null and false count as no authority: a toast is shown and no request is made.
        if (allowDilatation != true) {
            ToastUtils.showToast(application.getString(R.string.str_no_authority))
            return
        }
        currentTeamExpansionBean = bean
        repository.getQuityPrices(bean.equityId)
    }


    //获取权益列表
    fun getAccountEquityList() {
        // Always asks for page 1 with a page size of 10.
        repository.getAccountEquityList(1, 10)
    }

    fun getAddressNums() {
        // Does nothing while addressNumsType is null. Otherwise addressExpansion must already hold
        // a value, which a list containing team_project_address_num supplies.
        addressNumsType?.let {
            // The enum's ordinal is sent, so reordering AddressNumsType changes the value passed
            // to the repository.
            repository.getAddressNumsist(it.ordinal, addressExpansion.get()!!.equityId)
        }
    }

    //获取地址月份列表
    fun getAddressMonthsList() {
        repository.getAddressMonthsList()
    }

    //生成账单
    fun createOrder(id: Long, packageId: Long, account: String, type: CREATEORDER) {
        showPayUI = true
        repository.createOrder(id, packageId, account, type)
    }

    //扩容
    fun createDilatationOrder(id: Long, equityId: Long, amount: String, nums: Int) {
        showPayUI = true
        repository.createDilatationOrder(id, equityId, amount, nums)
    }

    //升级
    fun createEqulityUpgradeOrder(id: Long, equityId: Long, amount: String, months: Int) {
        showPayUI = true
        repository.createEqulityUpgradeOrder(id, equityId, amount, months)
    }

    //续费
    fun createEqulityRenewOrder(tpDilatationId: Long, equityId: Long, amount: String, months: Int) {
        showPayUI = true
        repository.createEqulityRenewOrder(tpDilatationId, equityId, amount, months)
    }

    //降级
    fun createEqulityDowngradeOrder(id: Long, equityId: Long) {
        // Unlike the other order calls this leaves showPayUI untouched; its result arrives through
        // downGrade.
        repository.createEqulityDowngradeOrder(id, equityId)
    }

    //--------------------------生成账单金额计算--------------------------
    private val _amount = MutableLiveData<AmountBean>()
    val amount: MutableLiveData<AmountBean>
        get() = _amount

    fun setAmountBean(amountBean: AmountBean) {
        // Uses setValue, so it must run on the main thread; each callback below calls it with the
        // repository's result.
        _amount.value = amountBean
    }

    fun createOrderAmount(
        id: Long,
        packageId: Long,
        account: String,
        type: CREATEORDER
    ) {
        // The computed AmountBean reaches observers through amount, not as a return value, and
        // each result replaces the previous one.
        repository.createOrderAmount(id, packageId, account, type) {
            setAmountBean(it)
        }
    }

    fun createDilatationOrderAmount(
        id: Long,
        equityId: Long,
        amount: String?,
        nums: Int
    ) {
        // amount may be null here, unlike in createDilatationOrder, and is passed to the
        // repository unchanged.
        repository.createDilatationOrderAmount(id, equityId, amount, nums) {
            setAmountBean(it)
        }
    }

    fun createEqulityUpgradeOrderAmount(
        id: Long, equityId: Long, amount: String,
        months: Int
    ) {
        // The upgrade and renew amount calls mirror their create*Order counterparts but do not set
        // showPayUI.
        repository.createEqulityUpgradeOrderAmount(id, equityId, amount, months) {
            setAmountBean(it)
        }
    }

    fun createEqulityRenewOrderAmount(
        tpDilatationId: Long, equityId: Long, amount: String,
        months: Int
    ) {
        repository.createEqulityRenewOrderAmount(tpDilatationId, equityId, amount, months) {
            setAmountBean(it)
        }
    }
}
