/*
 * Shows the details of a cooperate apply and lets the user sign it. On start it fills the views
 * from the apply's bizParam and a local coin lookup, and fetches the remark from the server when
 * the apply has a process instance id. The sign button hands off to InitViewWalletCheck; sign()
 * then branches on walletType, and for "C" wallets the address callback leads into gotoTrade.
 * gotoTrade asks for the wallet password, then sends the trade through the TRX, ETH or BTC manager
 * that matches the coin series. The dialog listens on EventBus from initView until dismiss, and
 * event code 1013 closes it and reports a pass to the listener.
 */
package com.brivovik.dialog

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.base.BrivovikBaseActivity
import com.brivovik.customer.TeamAvaterView
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.trade.BTCTradeManager
import com.brivovik.trade.ETHTradeManager
import com.brivovik.trade.TRXGasFeeManager
import com.brivovik.trade.TRXTradeManager
import com.brivovik.trade.TradeCommonManager
import com.brivovik.utils.SupportCoinUtils
import com.my.data.BaseHost
import com.my.data.bean.CoorperateApplyBean
import com.my.data.bean.SystemCoinDBBean
import com.my.data.bean.TrxEstimateFee
import com.my.data.bean.UdunEvent
import com.my.data.db.SystemCoinDBUtils
import com.my.data.http.JSONObjectCallBack
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.LogUtil
import com.my.mvvmhabit.utils.StringUtils
import com.my.mvvmhabit.utils.ToastUtils
import com.zhouyou.http.EasyHttp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class SignDetailDialog(
    context: Context,
    var apply: CoorperateApplyBean,
    var listener: OnAuditProcessListener
) : BaseDialog(context) {

    internal var walletAmont = "0"

    /**
     * Created in initView, so dismiss before initView would touch an uninitialised lateinit. It is
     * shown once the password is confirmed in gotoTrade, and hidden by each trade manager's
     * completion callback or by dismiss.
     */
    internal lateinit var loading: LoadingDialog

    override fun setLayoutResId(): Int {
        return R.layout.dialog_audit_detail
    }

    override fun initView(dialog: View) {
        loading = LoadingDialog(context, false)
        // The layout is the audit-detail one, so its audit button is relabelled with the sign
        // string here.
        findViewById<Button>(R.id.audit).text = getContext().getString(R.string.str_coorperate_sign)

        // Paired with the unregister in dismiss, so onEvent only receives events while this dialog
        // is set up.
        EventBus.getDefault().register(this)

        apply?.apply {
            if (bizParam != null) {
                // The lookup is keyed by main coin type and coin type; when it returns null the
                // total count keeps the layout's text.
                val querySystemCoin = SystemCoinDBUtils.querySystemCoin(bizParam.mainCoinType, bizParam.coinType)
                querySystemCoin?.apply {
                    findViewById<TextView>(R.id.totalCount).text = "${bizParam.tradeAmount} $showCoinName"
                }

                // An empty or null category leaves the layout's default business type in place.
                if (categoryName != null && categoryName != "") {
                    findViewById<TextView>(R.id.businessType).text = categoryName
                }
                findViewById<TextView>(R.id.businessTime).text = createdTime
                // Without a process instance id the remark comes straight from bizParam; otherwise
                // it is filled in asynchronously by getRemarkInfo.
                if (StringUtils.isEmpty(processInstanceId)) {
                    findViewById<TextView>(R.id.businessRemark).text = StringUtils.removeEmpty(bizParam.remark)
                } else {
                    getRemarkInfo()
                }

                // When createdByName is empty the avatar gets "" as its name.
                findViewById<TeamAvaterView>(R.id.userAvatar).setData(
                    this.profilePhoto,
                    if (!TextUtils.isEmpty(createdByName) && createdByName.isNotEmpty()) this.createdByName else ""
                )
                findViewById<TextView>(R.id.userName).text = createdByName
            }
        }

        findViewById<Button>(R.id.audit).clickWithDebounce {
            // The debounce keeps quick repeated taps from starting several wallet checks.
            InitViewWalletCheck(this).invoke()
        }
        // Reject only closes the dialog; the listener is not told.
        findViewById<Button>(R.id.reject).clickWithDebounce {
            dismiss()
        }
    }

    /**
     * Sends a GET to the process-detail endpoint on the user's current base URL, with walletId and
     * procInsId. The remark view is overwritten only when applyRemark is non-empty. Failures are
     * ignored, so the view keeps whatever initView put there.
     */
    private fun getRemarkInfo() {
        val client = EasyHttp.get(BaseHost.PROCESS_DETAIL)
            .baseUrl(UserUtils.getCurrentUrl())
            .params("walletId", apply.bizParam.walletId.toString())
            .params("procInsId", apply.processInstanceId)
        client.execute(JSONObjectCallBack(object : JSONObjectCallBack.HttpInterface {
            override fun onSuccess(data: JSONObject) {
                data.optString("applyRemark").let {
                    if (StringUtils.isEmpty(it)) {
                        return
                    }

                    findViewById<TextView>(R.id.businessRemark).text = it
                }

            }

            override fun onFail(code: String, msg: String?, data: JSONObject?) {

            }

        }))
    }

    /**
     * Assigned only in the "C" branch of sign; gotoTrade reads it, so gotoTrade must run after
     * that branch.
     */
    internal lateinit var querySystemCoin: SystemCoinDBBean
    /**
     * usedDefaultAddress is not read here. It is passed on to the response handler or address
     * callback that continues the flow.
     */
    internal fun sign(usedDefaultAddress: Boolean) {
        if (apply != null) {
            when (apply.walletType) {
                "M" -> {
                    // "M" wallets sign as a group by bizId. The result goes to SignResponseHandler
                    // once the toast is shown.
                    TRXTradeManager.signGroup(apply.bizId.toString()) {
                        ToastUtils.showToast("签名处理中，请稍候")
                        SignResponseHandler(this, usedDefaultAddress).invoke(it)
                    }
                }

                "C" -> {
                    querySystemCoin = SystemCoinDBUtils.querySystemCoin(apply.bizParam.mainCoinType, apply.bizParam.coinType)
                    LogUtil.d("SignDetailDialog", "audit: ${querySystemCoin}")
                    // Unsupported series stop here with a toast, before any address lookup.
                    if (!SupportCoinUtils.isCoinSupport(querySystemCoin.series)) {
                        ToastUtils.showToast(getContext().getString(R.string.str_unsupport_coin))
                        return
                    }

                    // Resolves the destination addresses from the series, the flow-batch flag,
                    // toAddress, bizId, amount and process id. The result is handled by
                    // SignToAddressesCallback.
                    TradeCommonManager.getToAddresses(
                        querySystemCoin.series, apply.bizParam.isFlowBatch, apply.bizParam
                            .toAddress,
                        apply.bizId,
                        apply.bizParam.tradeAmount.toString(),
                        apply.bizParam.processInstanceId,
                        SignToAddressesCallback(this, usedDefaultAddress)
                    )
                }
            }
        }
    }

    /**
     * Only some fee arguments matter for each series: gasFeeList, trxEstimateFees and the two
     * resource amounts for TRX, gasWei and gasLimit for ETH, and btcGasFee for BTC. bizIds is
     * force-unwrapped in every branch, so it must not be null.
     */
    internal fun gotoTrade(
        toAddresses: ArrayList<String>,
        bizIds: ArrayList<Long>?,
        sendAmounts: ArrayList<String>,
        gasFeeList: ArrayList<Double>?,
        btcGasFee: Double,
        gasWei: Double,
        gasLimit: String,
        trxEstimateFees: ArrayList<TrxEstimateFee>?,
        realExpendAccountAmountWithNetTrx: Double,
        realExpendAccountAmountWithEnergy: Int
    ) {
        val walletId = apply.bizParam.walletId.toString()
        // pwdLiveData emits a Boolean. Only true continues into a trade.
        val pwdDialog = WalletPwdVerifyDialog(context, true)
        val pwdLiveData = pwdDialog.pwdLiveData

        // The observer is bound to the activity's lifecycle, not the dialog's, and the cast
        // requires the dialog to be opened from a BrivovikBaseActivity.
        pwdLiveData.observe(context as BrivovikBaseActivity) {
            // A false emission does nothing, so the loading dialog is never shown.
            if (it) {
                loading.show()

                if ("TRX" == querySystemCoin.series) {
                    // Resources have to be prepared before a batch transfer that needs energy or TRX
                    if ((realExpendAccountAmountWithNetTrx > 0 || realExpendAccountAmountWithEnergy > 0)
                        && gasFeeList != null && gasFeeList.size > 1
                    ) {
                        // Worked case: with energy 0 and netTrx 0 the else branch sends at once.
                        // With energy 30000 and gasFeeList of size 2, resources are approved first
                        // and the send runs in the approval callback. With a gasFeeList of size 1,
                        // the send is direct whatever the amounts are.
                        TRXGasFeeManager.tradeApproveEnergy(apply.bizParam.mainCoinType,
                            apply.bizParam.fromAddress,
                            realExpendAccountAmountWithEnergy,
                            realExpendAccountAmountWithNetTrx
                        ) {
                            //构建交易参数
                            TRXTradeManager.sendTrade(
                                context as FragmentActivity,
                                apply.bizParam.fromAddress,
                                toAddresses,
                                apply.bizParam.mainCoinType,
                                apply.bizParam.coinType,
                                walletId,
                                sendAmounts,
                                querySystemCoin.decimals,
                                gasFeeList,
                                pwdDialog.remark,
                                false,
                                bizIds!!,
                                trxEstimateFees
                            ) {
                                loading.dismiss()
                            }
                        }
                    } else {
                        // This branch force-unwraps gasFeeList, so a null list is only tolerated
                        // in the resource-approval path above.
                        TRXTradeManager.sendTrade(
                            context as FragmentActivity,
                            apply.bizParam.fromAddress,
                            toAddresses,
                            apply.bizParam.mainCoinType,
                            apply.bizParam.coinType,
                            walletId,
                            sendAmounts,
                            querySystemCoin.decimals,
                            gasFeeList!!,
                            pwdDialog.remark,
                            false,
                            bizIds!!,
                            trxEstimateFees
                        ) {
                            loading.dismiss()
                        }
                    }
                } else if ("ETH" == querySystemCoin.series) {
                    ETHTradeManager.sendTrade(
                        context as FragmentActivity,
                        apply.bizParam.fromAddress,
                        toAddresses,
                        apply.bizParam.mainCoinType,
                        apply.bizParam.coinType,
                        walletId,
                        sendAmounts,
                        querySystemCoin.decimals,
                        gasWei,
                        gasLimit,
                        pwdDialog.remark,
                        false,
                        bizIds!!
                    ) {
                        loading.dismiss()
                    }
                } else if ("BTC" == querySystemCoin.series) {
                    // The fee goes as a Double's string form, for example 0.0025 becomes "0.0025".
                    val btcFee: String = btcGasFee.toString()
                    BTCTradeManager.sendTrade(
                        context as FragmentActivity,
                        apply.bizParam.fromAddress,
                        toAddresses,
                        apply.bizParam.mainCoinType,
                        apply.bizParam.coinType,
                        walletId,
                        sendAmounts,
                        querySystemCoin.decimals,
                        pwdDialog.remark,
                        btcFee,
                        false,
                        bizIds!!
                    ) {
                        loading.dismiss()
                    }
                }

            }
        }
        // The observer is attached before showing, so the password result is not missed.
        pwdDialog.show()
    }

    /**
     * Closes the loading dialog if it is still showing, then stops EventBus delivery for this
     * instance.
     */
    override fun dismiss() {
        super.dismiss()
        if (loading.isShowing) {
            loading.dismiss()
        }

        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. Codes other than 1013 are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(udunEvent: UdunEvent) {
        Log.d("udunEvent", "onEvent: ${udunEvent.eventCode}")
        if (udunEvent.eventCode == 1013) {
            // The dialog closes first, then the listener receives true together with bizParam.id
            // as the taskId.
            dismiss()
            listener?.apply {
                onProcess(true, apply.bizParam.id)
            }

        }
    }

    /**
     * The only call in this class passes isPass as true.
     */
    interface OnAuditProcessListener {
        fun onProcess(isPass: Boolean, taskId: Long)
    }
}
