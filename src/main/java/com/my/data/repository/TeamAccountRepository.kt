/*
 * Holds team-account state as LiveData and SingleLiveEvent fields and fills them from EasyHttp
 * requests sent to the base URL from UserUtils.getCurrentUrl(). Each fetch method starts a
 * request, and its success callback parses the JSON with GsonUtil and sets one or more of the
 * fields; most failure callbacks do nothing, so observers keep the previous value. Orders run from
 * a create call to getOrderInfo, which stores the order and marks a payment pending, and then to
 * orderPay or orderCancelPay. A successful payment re-fetches account info, spending, balance, the
 * pending order and expansion counts. getTeamAccountInfo stores string resource ids in fields, so
 * later calls without ids reuse them.
 */
package com.my.data.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.my.data.BaseHost
import com.my.data.bean.AmountBean
import com.my.data.bean.CurrentTeamBean
import com.my.data.bean.Equity
import com.my.data.bean.PackagePrice
import com.my.data.bean.TeamAccountBillBean
import com.my.data.bean.TeamAccountEquityBean
import com.my.data.bean.TeamAccountOrderBean
import com.my.data.bean.TeamAddressMonthBean
import com.my.data.bean.TeamExpansion
import com.my.data.bean.TeamUpgradeBean
import com.my.data.bean.UdunEvent
import com.my.data.bean.WalletAddressBean
import com.my.data.common.AuthorityConstant
import com.my.data.http.JSONArrayCallBack
import com.my.data.http.JSONObjectCallBack
import com.my.data.http.LongObjectCallBack
import com.my.data.http.StringObjectCallBack
import com.my.data.util.LanguageUtil
import com.my.data.util.UserUtils
import com.my.mvvmhabit.livedata.SingleLiveEvent
import com.my.mvvmhabit.utils.BigDecimalUtils
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.my.mvvmhabit.utils.gson.GsonUtil
import com.zhouyou.http.EasyHttp
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Scoped as a singleton by the injector, so every screen that injects it shares these fields and
 * the stored resource ids.
 */
@Singleton
class TeamAccountRepository @Inject constructor(val application: Application) {
    /**
     * String resource id for the version label; only getTeamAccountInfo sets it, and only when
     * given a non-null id. It must be set once before any call that passes null ids, such as the
     * refresh after orderPay.
     */
    var versionNameRes: Int? = null
    /**
     * Format resource taking one argument. It formats the package end date and, with an empty
     * argument, the text shown when no days remain.
     */
    var periodFormatRes: Int ?= null

    /**
     * Rows of the package page from getAccountEquityList, read through accountUpgradeDatas.
     */
    private val _accountUpgradeDatas: SingleLiveEvent<List<TeamUpgradeBean>> = SingleLiveEvent()
    /**
     * Holds the boolean "value" of the package_expire_before_notice setting read by
     * getAccountNoticeDay.
     */
    val noticeDay = SingleLiveEvent<Boolean>()

    /**
     * Current order: set by getOrderInfo and getUnpressedPayOrder, and set to null when the server
     * reports no order awaiting payment.
     */
    private val _orderData: MutableLiveData<TeamAccountOrderBean> = MutableLiveData()
    /**
     * Starts at ORIGINAL; orderCancelPay sets PAYCANCEL and orderPay sets PAYSUCCESS, so observers
     * of checkRefresh() learn which action finished last.
     */
    private val _isRefreshOrder: MutableLiveData<OrderRefresh> = MutableLiveData(OrderRefresh.ORIGINAL)
    /**
     * getOrderInfo sets this to true. getUnpressedPayOrder sets it from whether the pending-order
     * response is non-empty.
     */
    private val _hasUnpressedPay: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set to true only after a successful orderPay; nothing here sets it to false.
     */
    val payStatus = MutableLiveData<Boolean>()
    /**
     * Set only for calls made with isDetail = true: true after paying, false after cancelling.
     */
    val detailOrderStatus = SingleLiveEvent<Boolean>()

    //managet
    private val _accountAmount: MutableLiveData<String> = MutableLiveData()
    /**
     * Team bean that getTeamAccountInfo updates with package details before saving it back through
     * UserUtils.
     */
    private val _accountData: MutableLiveData<CurrentTeamBean> = MutableLiveData()

    //operatio
    val autoRenew = SingleLiveEvent<Boolean>()

    /**
     * Holds the error payload when putAutoRenew fails with code A0304, so a screen can collect the
     * verification it needs.
     */
    private val _identifyVerify = SingleLiveEvent<JSONObject>()//身份验证
    /**
     * Renew addresses from getRenewAddressList.
     */
    val chargeAddresss = SingleLiveEvent<List<WalletAddressBean>>()//续费地址
    /**
     * Price rows from getAddressNumsist, from either the upgrade or the downgrade endpoint
     * depending on its type.
     */
    val addresssNums = SingleLiveEvent<List<TeamAccountEquityBean>>()//升级地址数量
    /**
     * Duration options from getAddressMonthsList.
     */
    val addresssMonths = SingleLiveEvent<List<TeamAddressMonthBean>>()//升级时长
    /**
     * Plain MutableLiveData, so the last list from getTeamExpansionList is replayed to observers
     * that subscribe later.
     */
    val teamExpansions = MutableLiveData<List<TeamExpansion>>() //增加账号数及已用账号数

    //financi
    val billBalance = SingleLiveEvent<String>() //账号总财务
    /**
     * Spending total parsed as a Long by getBillOutlay; starts at 0. A response that is not a
     * whole number, such as "12.5", leaves the old value while billBalance still gets the raw
     * text.
     */
    private var _billAmount: Long = 0
    /**
     * Rows of one page from getBillList.
     */
    val billBalanceDatas = SingleLiveEvent<List<TeamAccountBillBean>>()
    /**
     * billData and billOrderId both come from the first row returned by getBillDetail.
     */
    val billData = SingleLiveEvent<TeamAccountBillBean>()
    val billOrderId = SingleLiveEvent<String>()

    /**
     * All rows of the getBillDetail page, published only when at least one row exists.
     */
    val trons = SingleLiveEvent<List<TeamAccountBillBean>>()
    /**
     * The "total" count from getBillDetail, published even when the page has no rows.
     */
    val tronsTotal = SingleLiveEvent<Int>()
    /**
     * Rows of one page from getOrderList.
     */
    val orderDatas = SingleLiveEvent<List<TeamAccountOrderBean>>()


    /**
     * Read side of the page rows; the same instance as the private field.
     */
    val accountUpgradeDatas: SingleLiveEvent<List<TeamUpgradeBean>>
        get() = _accountUpgradeDatas;

    /**
     * Same instance as _orderData, so values set by getOrderInfo and getUnpressedPayOrder show up
     * here.
     */
    val order: MutableLiveData<TeamAccountOrderBean>
        get() = _orderData;

    /**
     * Balance text rounded to two decimals by getAccountBalanceInfo.
     */
    val accountAmount: MutableLiveData<String>
        get() = _accountAmount;

    /**
     * Team bean published by getTeamAccountInfo after each successful refresh.
     */
    val accountData: MutableLiveData<CurrentTeamBean>
        get() = _accountData;

    /**
     * Only the first row of the getQuityPrices response lands here; an empty list leaves it
     * unchanged.
     */
    private val _quityPrices: SingleLiveEvent<TeamAccountEquityBean> = SingleLiveEvent()
    /**
     * Set to true after a successful createEqulityDowngradeOrder.
     */
    val downGrade = SingleLiveEvent<Boolean>()

    /**
     * Same instance as _quityPrices.
     */
    val quityPrices: SingleLiveEvent<TeamAccountEquityBean>
        get() = _quityPrices;

    /**
     * Last whole-number total parsed by getBillOutlay, or 0 if none has parsed yet.
     */
    val billAmount: Long
        get() = _billAmount

    /**
     * Privilege checks delegate to AuthorityConstant with fixed keys.
     */
    fun allowShowAccount(): Boolean {
        return AuthorityConstant.containsTeamPrivs("team:package:show");
    }

    /**
     * Uses the same key as allowOperationUpgrade, so the two checks always give the same answer.
     */
    fun allowOperationRenew(): Boolean {
        return AuthorityConstant.containsTeamPrivs("team:package:renew:upgrade");
    }

    /**
     * Only the exact value 1 allows; null, 0 or any other number gives false. fees comes from
     * getTeamAccountInfo, which stores 0 when the field is missing.
     */
    fun allowShowRenew(fees: Int?): Boolean {
        return fees != null && fees == 1
    }

    fun allowOperationUpgrade(): Boolean {
        return AuthorityConstant.containsTeamPrivs("team:package:renew:upgrade");
    }

    /**
     * Same rule as allowShowRenew: only 1 allows, so a missing upgrade field, stored as 0, hides
     * the option.
     */
    fun allowShowUpgrade(upgrade: Int?): Boolean {
        return upgrade != null && upgrade == 1
    }

    /**
     * Separate privilege key for buying more capacity (dilatation orders).
     */
    fun allowDilatation(): Boolean {
        return AuthorityConstant.containsTeamPrivs("team:package:dilatation");
    }

    /**
     * Sends pageNum and pageSize as strings and publishes the "rows" array of the response; if the
     * list parses to null, the previous page stays in the field.
     */
    fun getAccountEquityList(pageNum: Int, pageSize: Int) {
        EasyHttp.get(BaseHost.TEAM_ACCOUNT_PACKAGE_PAGE)
            .params("pageNum", pageNum.toString())
            .params("pageSize", pageSize.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    // optJSONArray yields null when "rows" is missing, so the parser then gets a
                    // null string.
                    val list = GsonUtil.jsonToList(data?.optJSONArray("rows")?.toString(), TeamUpgradeBean::class.java)
                    if (list != null) {
                        _accountUpgradeDatas.value = list
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**
     * Loads a settings object and takes the boolean of its package_expire_before_notice entry.
     */
    fun getAccountNoticeDay() {
        EasyHttp.get(BaseHost.TEAM_ACCOUNT_NOTICE_DAY)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    data?.let {
                        // Reads the nested object's "value" key; nothing is set when the response
                        // body is null.
                        noticeDay.value =
                            it.optJSONObject("package_expire_before_notice").getBoolean("value")
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**
     * Loads one order by id. The create-order methods call it on success, except the downgrade
     * one, so a newly created order appears at once and is marked as pending payment.
     */
    fun getOrderInfo(orderId: Long) {
        EasyHttp.get(BaseHost.TEAM_ACCOUNT_ORDER_INFO)
            .params("orderId", orderId.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    val bean = GsonUtil.GsonToBean(data.toString(), TeamAccountOrderBean::class.java)
                    _orderData.value = bean
                    // Marks a payment as pending without looking at the order's fields; a later
                    // getUnpressedPayOrder sets the flag from the server.
                    _hasUnpressedPay.value = true
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**
     * Returns the live holder itself rather than a snapshot, so callers can observe it.
     */
    fun checkRefresh(): MutableLiveData<OrderRefresh> {
        return _isRefreshOrder;
    }

    fun setRefresh(orderRefresh: OrderRefresh) {
        _isRefreshOrder.value = orderRefresh
    }

    /**
     * Sends a PUT with the order id. On success it signals PAYCANCEL and re-queries the pending
     * order, which clears the stored order if none remains.
     */
    fun orderCancelPay(orderId: String, isDetail: Boolean = false) {
        EasyHttp.put(BaseHost.TEAM_ACCOUNT_ORDER_CANCEL)
            .params("orderId", orderId)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                override fun onSuccess(data: String) {
                    // Only detail screens pass isDetail, so list cancels leave detailOrderStatus
                    // untouched.
                    if (isDetail) {
                        detailOrderStatus.value = false;
                    }
                    // The refresh state is set before the re-query, so observers react to the
                    // cancel before the pending order is cleared.
                    setRefresh(OrderRefresh.PAYCANCEL)
                    getUnpressedPayOrder()
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }

            }))
    }

    /**
     * Same holder that getOrderInfo and getUnpressedPayOrder write to.
     */
    fun checkUppressedPay(): MutableLiveData<Boolean> {
        return _hasUnpressedPay
    }

    /**
     * Asks the server for the order awaiting payment. An empty object means there is none: a
     * response of {} gives hasPay false and a null order, while any non-empty object gives true
     * and the parsed bean.
     */
    fun getUnpressedPayOrder() {
        EasyHttp.get(BaseHost.TEAM_ACCOUNT_WAITPAY_INFO)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject) {
                    // The bean is parsed even for an empty response but is stored only when hasPay
                    // is true.
                    val bean = GsonUtil.GsonToBean(data.toString(), TeamAccountOrderBean::class.java)
                    // org.json serialises an empty object as exactly "{}", so this compares
                    // against that string.
                    val hasPay = !data.toString().equals("{}")
                    _hasUnpressedPay.value = hasPay;
                    if (hasPay) {
                        _orderData.value = bean
                    } else {
                        _orderData.value = null
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**
     * Posts JSON with the order id and payType fixed at 1. On success it marks the payment done
     * and refreshes every related view.
     */
    fun orderPay(orderId: String, isDetail: Boolean = false) {
        val params = JSONObject();
        params.put("orderId", orderId);
        params.put("payType", 1);
        EasyHttp.post(BaseHost.TEAM_ACCOUNT_ORDER_PAY)
            .upJson(params.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                override fun onSuccess(data: String?) {
                    if (isDetail) {
                        detailOrderStatus.value = true;
                    }
                    // payStatus and the refresh state are set before the refresh requests go out,
                    // so observers see the payment before the new data arrives.
                    payStatus.value = true;
                    setRefresh(OrderRefresh.PAYSUCCESS)//支付成功刷新订单状态
                    // Passing nulls keeps the stored resource ids, so this refresh needs an
                    // earlier getTeamAccountInfo call that supplied them.
                    getTeamAccountInfo(null, null);
                    getBillOutlay()
                    getAccountBalanceInfo()
                    getUnpressedPayOrder()
                    getTeamExpansionList()
                    // Posts UdunEvent with code 1002 on the default EventBus for subscribers in
                    // other parts of the app.
                    EventBus.getDefault().post(UdunEvent(1002, ""));
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**
     * Fetches the balance as text and rounds it to scale 2 with BigDecimal.ROUND_UP, which rounds
     * away from zero; for example "12.341" becomes "12.35" and "12.3" becomes "12.30".
     */
    fun getAccountBalanceInfo(onAmount: ((String) -> Unit)? = null) {
        EasyHttp.get(BaseHost.TEAM_ACCOUNT_BALANCE)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                override fun onSuccess(data: String?) {
                    data?.let {
                        val amount = BigDecimalUtils.setScale(data, 2, BigDecimal.ROUND_UP)
                            .toPlainString();
                        _accountAmount.value = amount;
                        // The optional callback gets the same rounded string after the LiveData
                        // has been set.
                        onAmount?.invoke(amount)
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**
     * Stores any non-null resource ids, then loads the current team's package and rewrites the
     * stored team bean with its name, label, flags, equity and prices. Nothing is requested when
     * UserUtils has no current team. The result is both published to _accountData and saved back
     * through UserUtils.setCurrentTeam.
     */
    fun getTeamAccountInfo(periodFormatRes: Int?, versionNameRes: Int?) {
        if (periodFormatRes != null) {
            this.periodFormatRes = periodFormatRes
        }
        if (versionNameRes != null) {
            this.versionNameRes = versionNameRes
        }
        val accountBean = UserUtils.getCurrentTeam()
        accountBean?.let {
            EasyHttp.get(BaseHost.ACCOUNT_TPACKAGE)
                .baseUrl(UserUtils.getCurrentUrl())
                .headers("Content-Type", "application/json")
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject) {
                        val packageName = data.optString("packageName");
                        val effectiveEndTime = data.optString("effectiveEndTime");
                        // type defaults to 1 when absent. Type 1 keeps the version label; any
                        // other type shows the end date or the empty format text instead.
                        val type = data.optInt("type", 1);
                        packageName?.let {
                            val languageUtil = LanguageUtil();
                            // The display name is the translation of packageName and is stored
                            // separately from the label text built below.
                            var tranName = languageUtil.getTranslateText(packageName)
                            var remainDays = 0;
                            // A missing or non-numeric remainDays makes toInt throw. The local
                            // count then stays 0 and the bean keeps its previous remainDays.
                            try {
                                val remainDaysStr = data.optString("remainDays");
                                accountBean.remainDays = remainDaysStr.toInt();
                                remainDays = accountBean.remainDays;
                            } catch (e: Exception) {
                            }
                            var name = ""
                            var timeName = ""
                            try {
                                // the stored resource ids are used, so calls without ids reuse the last ones
                                name = application.getString(this@TeamAccountRepository.versionNameRes!!)
                                // For any type other than 1 with a non-empty end time, the
                                // formatted date replaces the version label.
                                if (!StringUtils.isEmpty(effectiveEndTime) && type != 1) {
                                    // A value with a space is split, and only the part before the
                                    // first space is formatted, so a date-time string shows just
                                    // its date.
                                    if (effectiveEndTime.contains(" ")) {
                                        val spiltTimes =
                                            effectiveEndTime.split(" ");//时间分割（年月日/时分秒）
                                        timeName = application.getString(this@TeamAccountRepository.periodFormatRes!!, spiltTimes[0])
                                    } else {
                                        timeName = application.getString(
                                            this@TeamAccountRepository.periodFormatRes!!,
                                            effectiveEndTime
                                        );
                                    }
                                    name = timeName
                                }
                            } catch (e: Exception) {
                                // A failure here, such as an unset resource id, is logged and the
                                // name keeps its value so far.
                                e.printStackTrace()
                            }
                            // Zero or negative remaining days, including a count that failed to
                            // parse, replaces the text for types other than 1 with the format
                            // filled by an empty argument.
                            if (remainDays <= 0 && type != 1) {
                                name = application.getString(this@TeamAccountRepository.periodFormatRes!!, "")
                            }
                            // optInt stores 0 for a missing field, and the allowShow checks read
                            // that 0 as false.
                            accountBean.fees = data.optInt("fees")
                            accountBean.isDowngrade = data.optInt("isDowngrade")
                            accountBean.upgrade = data.optInt("upgrade")
                            accountBean.versionName = tranName
                            accountBean.versionDes = name;
                            accountBean.versionType = type;
                            // When equity or packagePrice parses to null, the bean keeps its
                            // previous list.
                            val equitys: List<Equity>? = GsonUtil.jsonToList(
                                data.optString("equity"),
                                Equity::class.java
                            )
                            if (equitys != null) {
                                accountBean.equity = equitys
                            }
                            val packages: List<PackagePrice>? = GsonUtil.jsonToList(
                                data.optString("packagePrice"),
                                PackagePrice::class.java
                            )
                            if (packages != null) {
                                accountBean.packagePrice = packages

                            }
                            // Published first, then saved as JSON, so later
                            // UserUtils.getCurrentTeam calls return the updated bean.
                            _accountData.value = accountBean
                            UserUtils.setCurrentTeam(GsonUtil.GsonString(accountBean))
                        }
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                    }
                }))
        }
    }


    /**
     * Status "1" gives true; any other status, a missing or null body, or a failed request gives
     * false.
     */
    fun getAutoRenewInfo() {
        EasyHttp.get(BaseHost.TEAM_ACCOUNT_AUTORENEW)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    val renew = data?.optString("status")
                    autoRenew.value = !StringUtils.isEmpty(renew) && renew.equals("1");
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                    autoRenew.value = false;
                }
            }))
    }

    fun checkIdentifyVerify(): SingleLiveEvent<JSONObject> {
        return _identifyVerify
    }

    /**
     * Flips auto-renew on the server. Verification headers are added only when both email and
     * google are non-null: type 1 sends only email, type 2 only google, and any other type sends
     * both. The callback gets "00000" on success and the server code on failure.
     */
    fun putAutoRenew(email: String?, google: String?, type: Int, unit: (code: String) -> Unit) {
        val request = EasyHttp.put(BaseHost.TEAM_ACCOUNT_AUTORENEW)
            .baseUrl(UserUtils.getCurrentUrl())
        if (email != null && google != null) {
            when (type) {
                1 -> {
                    request.headers("email", email)
                }
                2 -> {
                    request.headers("google", google)
                }
                else -> {
                    request.headers("email", email)
                    request.headers("google", google)
                }
            }
        }
        request.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
            override fun onSuccess(data: JSONObject?) {
                // Flips the local value instead of re-reading it, so autoRenew must already hold a
                // value, for example from getAutoRenewInfo.
                autoRenew.value = !autoRenew.value!!;
                unit("00000")
            }

            override fun onFail(code: String?, msg: String?, data: JSONObject?) {
                // A0304 with a payload publishes the payload so a screen can ask for the listed
                // verification.
                if (!StringUtils.isEmpty(code) && "A0304".equals(code) && data != null) {
                    _identifyVerify.value = data;
                }
                // Only a call that supplied an email reports the failure: it passes the code to
                // the callback, shows the message and sets the switch off. A call with a null
                // email leaves the switch as it was.
                if (null != email) {
                    code?.let { unit(code) }
                    msg?.let { ToastUtils.showToast(msg) }
                    autoRenew.value = false;
                }
            }
        }))
    }

    /**
     * Loads the renew addresses; a null parse result leaves the previous list in place.
     */
    fun getRenewAddressList() {
        EasyHttp.get(BaseHost.TEAM_ACCOUNT_RENEW_ADDRESS)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {
                    val addresss: List<WalletAddressBean>? =
                        GsonUtil.jsonToList(data.toString(), WalletAddressBean::class.java)
                    if (addresss != null) {
                        chargeAddresss.value = addresss;
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray?) {

                }
            }))
    }

    /**
     * Type 1 uses the upgrade price endpoint and any other type the downgrade endpoint; both
     * results go to addresssNums.
     */
    fun getAddressNumsist(type: Int, equityId: Long) {
        val apiUrl = if (type == 1) BaseHost.TEAM_ACCOUNT_ADDRESS_UPGRADE_PRICE else BaseHost.TEAM_ACCOUNT_EQUITY_DOWNGRADE_PRICES
        EasyHttp.get(apiUrl)
            .params("equityId", equityId.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {//地址数量
                    val addresss: List<TeamAccountEquityBean>? =
                        GsonUtil.jsonToList(data.toString(), TeamAccountEquityBean::class.java)
                    if (addresss != null) {
                        addresssNums.value = addresss;
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray?) {

                }
            }))
    }

    /**
     * Always asks for the team_project_address_num equity code, so only that equity's duration
     * options are loaded.
     */
    fun getAddressMonthsList() {
        EasyHttp.get(BaseHost.TEAM_ACCOUNT_ADDRESS_UPGRADE_MONTH)
            .params("equityCode", "team_project_address_num")
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) { // 升级时长
                    val addresss: List<TeamAddressMonthBean>? =
                        GsonUtil.jsonToList(data.toString(), TeamAddressMonthBean::class.java)
                    if (addresss != null) {
                        addresssMonths.value = addresss;
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray?) {

                }
            }))
    }

    /**
     * Loads the added and used account counts. orderPay and createEqulityDowngradeOrder also call
     * it after they succeed.
     */
    fun getTeamExpansionList() {
        EasyHttp.get(BaseHost.TEAM_ACCOUNT_USED)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {
                    val list: List<TeamExpansion>? =
                        GsonUtil.jsonToList(data.toString(), TeamExpansion::class.java)
                    if (list != null) {
                        teamExpansions.value = list;
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray?) {

                }
            }))
    }

    /**
     * Fetches total spending as text and tries to keep a Long copy in _billAmount.
     */
    fun getBillOutlay() {
        EasyHttp.get(BaseHost.TEAM_ACCOUNT_BILL_OUTLAY)
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(StringObjectCallBack(object : StringObjectCallBack.HttpInterface {
                override fun onSuccess(data: String) {
                    try {
                        _billAmount = data.toLong()
                    } catch (e: Exception) {

                    }
                    // The raw string is published even when it did not parse as a Long.
                    billBalance.value = data;
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }

            }))
    }

    /**
     * Publishes the "rows" of one page of bills; a missing array leaves the previous rows in
     * place.
     */
    fun getBillList(pageNum: Int, pageSize: Int) {
        EasyHttp.get(BaseHost.TEAM_ACCOUNT_BILL_LIST)
            .params("pageNum", pageNum.toString())
            .params("pageSize", pageSize.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    val datas: List<TeamAccountBillBean>? =
                        GsonUtil.jsonToList(data?.optJSONArray("rows")?.toString(), TeamAccountBillBean::class.java)
                    if (datas != null) {
                        billBalanceDatas.value = datas;
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**
     * Loads one page of a bill's detail rows. The total is published whenever the body is
     * non-null, but the rows and the first-row fields only when at least one row exists. For
     * example, total 0 with no rows sets tronsTotal to 0 and leaves billData, trons and
     * billOrderId unchanged.
     */
    fun getBillDetail(id: Long, pageNum: Int, pageSize: Int) {
        EasyHttp.get(BaseHost.TEAM_ACOUNT_BILL_DETAIL)
            .params("pageNum", pageNum.toString())
            .params("pageSize", pageSize.toString())
            .params("id", id.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    val datas: List<TeamAccountBillBean>? =
                        GsonUtil.jsonToList(data?.optJSONArray("rows")?.toString(), TeamAccountBillBean::class.java)
                    data?.let {
                        val total = data.optInt("total")
                        tronsTotal.value = total;
                    }

                    if (datas != null && datas.size > 0) {
                        val first = datas[0]
                        billData.value = first;
                        trons.value = datas;
                        billOrderId.value = first.orderId
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**
     * Publishes the "rows" of one page of orders.
     */
    fun getOrderList(pageNum: Int, pageSize: Int) {
        EasyHttp.get(BaseHost.TEAM_ACCOUNT_ORDER_LIST)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("pageNum", pageNum.toString())
            .params("pageSize", pageSize.toString())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    val list =
                        GsonUtil.jsonToList(data?.optJSONArray("rows")?.toString(), TeamAccountOrderBean::class.java)
                    if (list != null) {
                        orderDatas.value = list;
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**
     * Loads the price rows for one equity and keeps only the first.
     */
    fun getQuityPrices(equityId: Long) {
        EasyHttp.get(BaseHost.TEAM_ACCOUNT_EQUITY_PRICES)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("equityId", equityId.toString())
            .execute(JSONArrayCallBack(object : JSONArrayCallBack.HttpInterface {
                override fun onSuccess(data: JSONArray?) {
                    val list: List<TeamAccountEquityBean>? =
                        GsonUtil.jsonToList(data?.toString(), TeamAccountEquityBean::class.java)
                    if (list != null && list.isNotEmpty()) {
                        _quityPrices.value = list[0];
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONArray?) {

                }
            }))
    }

    /**
     * A null type returns at once. VERSIONRNEW posts a renew with packageId, and VERSIONUPGRADE
     * posts an upgrade that sends the same id as newPackageId. A value matching neither branch
     * leaves url null, so no request is sent.
     */
    fun createOrder(id: Long, packageId: Long, amount: String, type: CREATEORDER?) {
        if (type == null) return;
        var url: String? = null;
        val params = JSONObject();
        if (type == CREATEORDER.VERSIONRNEW) {
            params.put("packagePriceId", id);
            params.put("amount", amount);
            params.put("packageId", packageId);
            url = "/account/tpOrder/renew/create";
        } else if (type == CREATEORDER.VERSIONUPGRADE) {
            params.put("packagePriceId", id);
            params.put("amount", amount);
            params.put("newPackageId", packageId);
            url = "/account/tpOrder/upgrade/create";
        }
        url?.let {
            EasyHttp.post(it)
                .upJson(params.toString())
                .baseUrl(UserUtils.getCurrentUrl())
                .execute(LongObjectCallBack(object : LongObjectCallBack.HttpInterface {
                    // The Long returned by the server is the new order's id, loaded at once to
                    // show it and mark a payment as pending.
                    override fun onSuccess(data: Long) {
                        getOrderInfo(data)
                    }

                    override fun onFail(code: String?, msg: String?, data: Long) {
                        msg?.let { ToastUtils.showToast(it) }
                    }
                }))
        }
    }

    /**
     * Buys extra capacity; nums goes in the body as "value", and the new order is loaded on
     * success.
     */
    fun createDilatationOrder(id: Long, equityId: Long, amount: String, nums: Int) {
        val params = JSONObject();
        params.put("equityDilataPriceId", id)
        params.put("equityId", equityId);
        params.put("amount", amount);
        params.put("value", nums)
        EasyHttp.post("/account/tpOrder/dilatation/create")
            .upJson(params.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(LongObjectCallBack(object : LongObjectCallBack.HttpInterface {
                override fun onSuccess(data: Long) {
                    getOrderInfo(data)
                }

                override fun onFail(code: String?, msg: String?, data: Long) {
                    msg?.let { ToastUtils.showToast(it) }
                }
            }))
    }

    /**
     * Upgrades an equity for a number of months, sent as upgradeDuration.
     */
    fun createEqulityUpgradeOrder(id: Long, equityId: Long, amount: String, months: Int) {
        val params = JSONObject();
        params.put("equityDilataPriceId", id)
        params.put("equityId", equityId);
        params.put("amount", amount);
        params.put("upgradeDuration", months)
        EasyHttp.post("/account/tpOrder/equity/upgrade/create")
            .upJson(params.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(LongObjectCallBack(object : LongObjectCallBack.HttpInterface {
                override fun onSuccess(data: Long) {
                    getOrderInfo(data)
                }

                override fun onFail(code: String?, msg: String?, data: Long) {
                    msg?.let { ToastUtils.showToast(it) }
                }
            }))
    }

    /**
     * Renews an existing expansion, identified by tpDilatationId, for months sent as
     * renewDuration.
     */
    fun createEqulityRenewOrder(tpDilatationId: Long, equityId: Long, amount: String, months: Int) {
        val params = JSONObject();
        val dataV: JSONArray = JSONArray();
        params.put("tpDilatationId", tpDilatationId)
        params.put("equityId", equityId);
        params.put("amount", amount);
        params.put("renewDuration", months);
        EasyHttp.post("/account/tpOrder/equity/renew/create")
            .upJson(params.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(LongObjectCallBack(object : LongObjectCallBack.HttpInterface {
                override fun onSuccess(data: Long) {
                    getOrderInfo(data)
                }

                override fun onFail(code: String?, msg: String?, data: Long) {
                    msg?.let { ToastUtils.showToast(it) }
                }
            }))
    }

    /**
     * Sends amount "0" and loads no order. On success it refreshes the expansion counts and then
     * sets downGrade.
     */
    fun createEqulityDowngradeOrder(id: Long, equityId: Long) {
        val params = JSONObject()
        params.put("equityId", equityId);
        params.put("amount", "0");
        params.put("equityDilataPriceId", id)
        EasyHttp.post("/account/tpOrder/equity/downgrade/create")
            .upJson(params.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(LongObjectCallBack(object : LongObjectCallBack.HttpInterface {
                override fun onSuccess(data: Long) {
                    getTeamExpansionList()
                    downGrade.value = true
                }

                override fun onFail(code: String?, msg: String?, data: Long) {
                    msg?.let { ToastUtils.showToast(it) }
                }
            }))
    }

    //订单价格计算器
    fun createOrderAmount(id: Long, packageId: Long, amount: String, type: CREATEORDER?, getAmountBean: (bean: AmountBean) -> Unit) {
        // Posts the same bodies as createOrder to the matching "/amount" paths and returns the
        // priced AmountBean through the callback; it changes no state and ignores failures.
        if (type == null) return;
        var url: String? = null;
        val params = JSONObject();
        if (type == CREATEORDER.VERSIONRNEW) {
            params.put("packagePriceId", id);
            params.put("amount", amount);
            params.put("packageId", packageId);
            url = "/account/tpOrder/renew/create/amount";
        } else if (type == CREATEORDER.VERSIONUPGRADE) {
            params.put("packagePriceId", id);
            params.put("amount", amount);
            params.put("newPackageId", packageId);
            url = "/account/tpOrder/upgrade/create/amount";
        }
        url?.let {
            EasyHttp.post(it)
                .upJson(params.toString())
                .baseUrl(UserUtils.getCurrentUrl())
                .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                    override fun onSuccess(data: JSONObject?) {
                        data?.let {
                            val bean = GsonUtil.GsonToBean(data.toString(), AmountBean::class.java)
                            getAmountBean.invoke(bean)
                        }
                    }

                    override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                    }
                }))
        }
    }

    /**
     * org.json's put with a null value removes the key, so a null amount is left out of the body.
     */
    fun createDilatationOrderAmount(id: Long, equityId: Long, amount: String?, nums: Int, getAmountBean: (bean: AmountBean) -> Unit) {
        val params = JSONObject();
        params.put("equityDilataPriceId", id)
        params.put("equityId", equityId);
        params.put("amount", amount);
        params.put("value", nums)
        EasyHttp.post("/account/tpOrder/dilatation/create/amount")
            .upJson(params.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    data?.let {
                        val bean = GsonUtil.GsonToBean(data.toString(), AmountBean::class.java)
                        getAmountBean.invoke(bean)
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**
     * Price-only version of createEqulityUpgradeOrder, with the same body and an "/amount" path.
     */
    fun createEqulityUpgradeOrderAmount(id: Long, equityId: Long, amount: String, months: Int, getAmountBean: (bean: AmountBean) -> Unit) {
        val params = JSONObject();
        params.put("equityDilataPriceId", id)
        params.put("equityId", equityId);
        params.put("amount", amount);
        params.put("upgradeDuration", months)
        EasyHttp.post("/account/tpOrder/equity/upgrade/create/amount")
            .upJson(params.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    data?.let {
                        val bean = GsonUtil.GsonToBean(data.toString(), AmountBean::class.java)
                        getAmountBean.invoke(bean)
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }

    /**
     * Price-only version of createEqulityRenewOrder; the callback runs only when the response body
     * is non-null.
     */
    fun createEqulityRenewOrderAmount(tpDilatationId: Long, equityId: Long, amount: String, months: Int, getAmountBean: (bean: AmountBean) -> Unit) {
        val params = JSONObject();
        params.put("tpDilatationId", tpDilatationId)
        params.put("equityId", equityId);
        params.put("amount", amount);
        params.put("renewDuration", months);
        EasyHttp.post("/account/tpOrder/equity/renew/create/amount")
            .upJson(params.toString())
            .baseUrl(UserUtils.getCurrentUrl())
            .execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
                override fun onSuccess(data: JSONObject?) {
                    data?.let {
                        val bean = GsonUtil.GsonToBean(data.toString(), AmountBean::class.java)
                        getAmountBean.invoke(bean)
                    }
                }

                override fun onFail(code: String?, msg: String?, data: JSONObject?) {

                }
            }))
    }
}
