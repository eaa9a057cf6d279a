/*
 * Handles the server's reply to the destination check made before a transfer. A status of "1" only
 * shows a warning toast. Any other reply opens a wallet password dialog, and a confirmed password
 * routes the send to the TRX, ETH or BTC trade manager by series. Each send uses the activity's
 * fee, decimals and remark values, plus a listener that closes the loading dialog. A failed check
 * shows the server message and closes the loading dialog.
 */
package com.brivovik.activity

import android.widget.EditText

import com.brivovik.R
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.trade.BTCTradeManager
import com.brivovik.trade.ETHTradeManager
import com.brivovik.trade.TRXTradeManager
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.ToastUtils

import org.json.JSONObject

//交易地址校验回调。
class TradeConfirmCallback(
    private val brivovik: TransSendNewActivityBrivovik,
    private val series: String,
    private val fromAddress: String,
    private val toAddress: String,
    private val sendAmount: String
) : JSONObjectCallBack.HttpInterface {
    /**
     * Loading is closed before either branch, so it is not on screen while the toast shows or the
     * user types the password.
     */
    override fun onSuccess(data: JSONObject) {
        brivovik.loading.dismiss()
        // Only the exact string "1" blocks the send; a missing status gives an empty string from
        // optString and goes on to the password step.
        if ("1" == data.optString("status")) {
            ToastUtils.showToast(brivovik.getString(R.string.str_trade_unwhite_address))
        } else {
//发起交易。
            WalletPwdVerifyDialog(brivovik).apply {
                // The observer follows the activity's lifecycle; a false value does nothing, so
                // loading stays closed and no trade is sent.
                pwdLiveData.observe(brivovik) {
                    if (it) {
                        // Checking isShowing avoids calling show again on a dialog that is already
                        // visible.
                        if (!brivovik.loading.isShowing) {
                            brivovik.loading.show()
                        }
                        // Series is compared exactly and case-sensitively; only TRX, ETH and BTC
                        // start a send.
                        if ("TRX" == series) {
//处理TRX。发送交易。
                            TRXTradeManager.sendTrade(
                                brivovik,
                                fromAddress,
                                toAddress,
                                brivovik.mainCoinType,
                                brivovik.coinType,
                                brivovik.walletId,
                                sendAmount,
                                brivovik.decimals,
                                brivovik.trxRealGasFee,
                                brivovik.findViewById<EditText>(R.id.tradeRemark).text.toString(),
                                true,
                                0L,
                                brivovik.trxEstimateFee,
                                unit = TrxSendStatusListener(brivovik)
                            )
                        } else if ("ETH" == series) {
//处理ETH
                            brivovik.ethGasLimit?.let { ethGasLimit ->
                                ETHTradeManager.sendTrade(
                                    brivovik,
                                    fromAddress,
                                    toAddress,
                                    brivovik.mainCoinType,
                                    brivovik.coinType,
                                    brivovik.walletId,
                                    sendAmount,
                                    brivovik.decimals,
                                    brivovik.ethGWei,
                                    ethGasLimit,
                                    brivovik.findViewById<EditText>(R.id.tradeRemark).text.toString(),
                                    true,
                                    0L,
                                    unit = EthSendStatusListener(brivovik)
                                )
                            }
                            // Without a gas limit the ETH send above is skipped and no listener
                            // would run, so loading is closed here instead.
                            if (brivovik.ethGasLimit == null) {
                                brivovik.loading.dismiss()
                            }
                        } else if ("BTC" == series) {
//处理BTC
                            BTCTradeManager.sendTrade(
                                brivovik,
                                fromAddress,
                                toAddress,
                                brivovik.mainCoinType,
                                brivovik.coinType,
                                brivovik.walletId,
                                sendAmount,
                                brivovik.decimals,
                                brivovik.findViewById<EditText>(R.id.tradeRemark).text.toString(),
                                brivovik.btcRealGasFee.toString(),
                                true,
                                0L,
                                unit = BtcSendStatusListener(brivovik)
                            )
                        }
                    }
                }
                show()
            }

        }
    }

    /**
     * On a failed check the server message is shown and no password dialog opens.
     */
    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        ToastUtils.showToast(msg)
        brivovik.loading.dismiss()
    }
}
