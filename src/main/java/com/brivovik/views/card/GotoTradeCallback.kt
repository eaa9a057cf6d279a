/*
 * Handles the server's reply to a pre-transfer address check and, if it allows the transfer, asks
 * for the wallet password before sending. A status of "1" ends the flow with a toast. Any other
 * status opens a password dialog. When that dialog's LiveData emits true, the trade manager
 * matching the series sends the transfer. Loading is dismissed on entry and shown again only after
 * the password is confirmed. Each manager's completion lambda just dismisses it again.
 */
package com.brivovik.views.card

import androidx.lifecycle.Observer

import com.brivovik.R
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.trade.BTCTradeManager
import com.brivovik.trade.ETHTradeManager
import com.brivovik.trade.TRXTradeManager
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.ToastUtils

import org.json.JSONObject

class GotoTradeCallback(
    val activity: CardPersonCreatePayActivity,
    val series: String?,
    val fromAddress: String,
    val toAddress: String,
    val mainCoinType: String,
    val coinType: String,
    val walletId: String,
    val sendAmount: String,
    val decimals: String
) : JSONObjectCallBack.HttpInterface {
    override fun onSuccess(data: JSONObject) {
        activity.loading.dismiss()
        val status = data.optString("status")
        // Any other status continues to the password check, including a missing field, which
        // optString returns as an empty string.
        if ("1" == status) {
            ToastUtils.showToast(activity.getString(R.string.str_trade_unwhite_address))
        } else {
            val walletPwdVerifyDialog = WalletPwdVerifyDialog(activity)
            // The observer is bound to the activity's lifecycle, so it stops receiving password
            // results once the activity is destroyed.
            walletPwdVerifyDialog.pwdLiveData.observe(activity, Observer {
                if (it) {
                    // The guard avoids a second show call if an earlier emission has already
                    // reshown the loading indicator.
                    if (!activity.loading.isShowing) activity.loading.show()
                    // A series other than TRX, ETH or BTC starts no send.
                    if (series == "TRX") {
                        TRXTradeManager.sendTrade(
                            activity, fromAddress, toAddress,
                            mainCoinType,
                            coinType, walletId, sendAmount, decimals,
                            activity.viewModel?.trxRealGasFee!!, "", true, 0,
                            activity.viewModel?.trxEstimateFee
                        ) {
                            activity.loading.dismiss()
                        }
                    } else if (series == "ETH") {
                        val ethGasLimit = activity.viewModel?.ethGasLimit
                        // Without an ETH gas limit, no send is attempted and the loading indicator
                        // is simply hidden again.
                        if (ethGasLimit != null) {
                            ETHTradeManager.sendTrade(
                                activity, fromAddress, toAddress,
                                mainCoinType,
                                coinType, walletId, sendAmount, decimals,
                                activity.viewModel?.ethGWei!!, ethGasLimit, "", true, 0
                            ) {
                                activity.loading.dismiss()
                            }
                        } else {
                            activity.loading.dismiss()
                        }
                    } else if (series == "BTC") {
                        // Unlike TRX and ETH, BTC receives its fee as a string converted from the
                        // view model's real gas fee.
                        BTCTradeManager.sendTrade(
                            activity, fromAddress, toAddress,
                            mainCoinType,
                            coinType, walletId, sendAmount, decimals,
                            "", activity.viewModel?.btcRealGasFee!!.toString(), true, 0
                        ) { status ->
                            activity.loading.dismiss()
                        }
                    }
                }
            })
            walletPwdVerifyDialog.show()
        }
    }

    /**
     * On request failure the server message is toasted and loading is hidden, and no password
     * dialog appears.
     */
    override fun onFail(code: String?, msg: String?, data: JSONObject?) {
        ToastUtils.showToast(msg)
        activity.loading.dismiss()
    }
}
