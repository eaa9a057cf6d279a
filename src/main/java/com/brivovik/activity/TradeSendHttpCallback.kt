/*
 * Handles the server's answer to a pre-send address check and, once the user confirms, starts the
 * transfer. On success the loading indicator is hidden first. A status of "1" leads to the
 * whitelist-add flow, while any other status shows warnMessage and then asks for the wallet
 * password. Only a true password result shows the indicator again and dispatches to the TRX, ETH
 * or BTC trade manager chosen by series, whose completion callback hides it. A failed request
 * shows the server message as a toast and hides the indicator.
 */
package com.brivovik.activity

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.brivovik.R
import com.brivovik.dialog.CommonWarnDialog
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.dialog.WhiteAddressAddDialog
import com.brivovik.trade.BTCTradeManager
import com.brivovik.trade.ETHTradeManager
import com.brivovik.trade.TRXTradeManager
import com.my.data.bean.WalletAddressBean
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.ToastUtils
import org.json.JSONObject

/**
 * The addresses, series and amount are fixed when the callback is built, so the send uses these
 * values rather than whatever the form holds once the dialogs are closed.
 */
class TradeSendHttpCallback(
    private val activity: TransSendNewActivityBrivovik,
    private val warnMessage: String?,
    private val toAddress: String,
    private val series: String,
    private val fromAddress: String,
    private val sendAmount: String
) : JSONObjectCallBack.HttpInterface {

    /**
     * The indicator is hidden before any dialog opens, so it does not sit over the dialogs while
     * the user decides.
     */
    override fun onSuccess(data: JSONObject) {
        activity.loading.dismiss()
        // status "1": the recipient is not whitelisted, offer to add it
        if ("1" == data.optString("status")) {
            val warnDialog = CommonWarnDialog(
                activity,
                activity.getString(R.string.str_hint),
                activity.getString(R.string.str_trade_unwhite_address),
                R.drawable.face_id_with_interactive,
                object : CommonWarnDialog.OnComfirmClickListener {
                    override fun onConfirm() {
                        // Prefills the new whitelist entry with the recipient that was just
                        // checked and the activity's current main coin and coin type.
                        val addBean = WalletAddressBean()
                        addBean.address = toAddress
                        addBean.mainCoinType = activity.mainCoinType
                        addBean.coinType = activity.coinType
                        addBean.from = true
                        WhiteAddressAddDialog(
                            activity as AppCompatActivity,
                            addBean,
                            true
                        ).show()
                    }
                })
            warnDialog.show()
        } else {
            // warnMessage must be non-null on this path, or the !! throws a NullPointerException.
            val commonWarnDialog = CommonWarnDialog(
                activity,
                activity.getString(R.string.str_hint),
                warnMessage!!,
                R.drawable.face_id_with_interactive,
                object : CommonWarnDialog.OnComfirmClickListener {
                    override fun onConfirm() {
                        val dialog = WalletPwdVerifyDialog(activity)
                        // The password result arrives through LiveData observed with the activity
                        // as lifecycle owner. A false result sends nothing, and the indicator
                        // stays hidden from the earlier dismiss.
                        dialog.pwdLiveData.observe(activity, { ret ->
                            if (ret) {
                                // The check avoids calling show on an indicator that is already
                                // visible.
                                if (!activity.loading.isShowing)
                                    activity.loading.show()
                                // series is compared exactly with "TRX", "ETH" and "BTC", and any
                                // other value sends nothing.
                                if ("TRX" == series) {
                                    // Uses the fee and estimate stored by the gas fee estimate
                                    // callback. The remark is read from the field at send time,
                                    // not when the check started.
                                    TRXTradeManager.sendTrade(
                                        activity,
                                        fromAddress,
                                        toAddress,
                                        activity.mainCoinType,
                                        activity.coinType,
                                        activity.walletId,
                                        sendAmount,
                                        activity.decimals,
                                        activity.trxRealGasFee,
                                        activity.findViewById<EditText>(R.id.tradeRemark).text.toString(),
                                        true,
                                        0,
                                        activity.trxEstimateFee
                                    ) {
                                        activity.loading.dismiss()
                                    }
                                } else if ("ETH" == series) {
                                    // Without a gas limit the ETH send is skipped, so no
                                    // completion callback will run and the indicator must be
                                    // hidden here.
                                    if (activity.ethGasLimit == null) activity.loading.dismiss()
                                    activity.ethGasLimit?.let { gasLimit ->
                                        ETHTradeManager.sendTrade(
                                            activity,
                                            fromAddress,
                                            toAddress,
                                            activity.mainCoinType,
                                            activity.coinType,
                                            activity.walletId,
                                            sendAmount,
                                            activity.decimals,
                                            activity.ethGWei,
                                            gasLimit,
                                            activity.findViewById<EditText>(R.id.tradeRemark).text.toString(),
                                            true,
                                            0
                                        ) {
                                            activity.loading.dismiss()
                                        }
                                    }
                                } else if ("BTC" == series) {
                                    // btcRealGasFee is passed as text through toString, while the
                                    // other arguments match the shape of the TRX call.
                                    BTCTradeManager.sendTrade(
                                        activity,
                                        fromAddress,
                                        toAddress,
                                        activity.mainCoinType,
                                        activity.coinType,
                                        activity.walletId,
                                        sendAmount,
                                        activity.decimals,
                                        activity.findViewById<EditText>(R.id.tradeRemark).text.toString(),
                                        activity.btcRealGasFee.toString(),
                                        true,
                                        0
                                    ) {
                                        activity.loading.dismiss()
                                    }
                                }
                            }
                        })
                        dialog.show()
                    }
                })
            commonWarnDialog.show()
        }

    }

    /**
     * Any failed request shows the server message as a toast and clears the indicator, with no
     * dialog shown.
     */
    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        ToastUtils.showToast(msg)
        activity.loading.dismiss()
    }

}
