/*
 * Handles the server's reply to a check made before a card payment transfer. A status of "1" shows
 * a warning about a non-whitelisted address, and its confirm goes to WhiteAddressConfirmListener.
 * Any other status shows msg as a second confirmation, then a wallet-password dialog. Only a
 * verified password leads to a call to the TRX, ETH or BTC trade manager, chosen by series, with
 * the transfer fields held by the constructor and fees read from the activity's viewModel. Each
 * reply, success or failure, first ends the loading dialog that covered the request.
 */
package com.brivovik.views.card

import com.brivovik.R
import com.brivovik.dialog.CommonWarnDialog
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.trade.BTCTradeManager
import com.brivovik.trade.ETHTradeManager
import com.brivovik.trade.TRXTradeManager
import com.my.data.http.JSONObjectCallBack
import com.my.mvvmhabit.utils.ToastUtils
import org.json.JSONObject

class GotoTradeWarnCallback(
    private val activity: CardPersonCreatePayActivity,
    private val msg: String?,
    private val toAddress: String,
    private val mainCoinType: String,
    private val coinType: String,
    private val series: String?,
    private val fromAddress: String,
    private val walletId: String,
    private val sendAmount: String,
    private val decimals: String
) : JSONObjectCallBack.HttpInterface {

    /**
     * Only the text "1" in status leads to the whitelist warning. On the other path msg must be
     * non-null, since it is asserted with !! when the dialog is built.
     */
    override fun onSuccess(jsonObject: JSONObject) {
        // Closed before either dialog is built, because the check's request is over and the user
        // must answer the dialog next.
        activity.loading.dismiss()
        if ("1" == jsonObject.optString("status")) {

            // 提示非白名单地址
            CommonWarnDialog(
                activity, activity.getString(R.string.str_hint),
                activity.getString(R.string.str_trade_unwhite_address),
                R.drawable.face_id_with_interactive,
                WhiteAddressConfirmListener(
                    toAddress,
                    mainCoinType,
                    coinType,
                    activity
                )
            ).show()

        } else {
            // 交易前的二次确认
            CommonWarnDialog(
                activity, activity.getString(R.string.str_hint)
                , msg!!, R.drawable.face_id_with_interactive,
                object : CommonWarnDialog.OnComfirmClickListener {
                    // Nothing is signed or sent unless the user confirms here. Each confirm builds
                    // a new password dialog with its own observer.
                    override fun onConfirm() {

                        // 输入钱包密码
                        val pwdDialog = WalletPwdVerifyDialog(activity)
                        // Observed with the activity as lifecycle owner, so results stop arriving
                        // once it is destroyed. A false result does nothing and leaves no loading
                        // dialog shown.
                        pwdDialog.pwdLiveData
                            .observe(activity) { success ->
                                if (success) {
                                    // The guard keeps show from being called on a dialog that is
                                    // already up.
                                    if (!activity.loading.isShowing) {
                                        activity.loading.show()
                                    }
                                    // A series other than "TRX", "ETH" or "BTC" sends nothing, and
                                    // the loading dialog shown above stays up.
                                    if ("TRX" == series) {
                                        // TRON签名交易
                                        val gasLimit = activity.viewModel!!.trxRealGasFee
                                        // TRX passes trxRealGasFee in the gas-limit position and
                                        // also the viewModel's trxEstimateFee, which may be null.
                                        // viewModel itself is asserted non-null.
                                        TRXTradeManager.sendTrade(
                                            activity,
                                            fromAddress,
                                            toAddress,
                                            mainCoinType,
                                            coinType,
                                            walletId,
                                            sendAmount,
                                            decimals,
                                            gasLimit,
                                            "",
                                            true,
                                            0,
                                            activity.viewModel?.trxEstimateFee,
                                            TrxStatusHandler(activity)
                                        )

                                    } else if ("ETH" == series) {
                                        // ETh签名交易
                                        val gasPriceWEI = activity.viewModel?.ethGWei
                                        // Read before the null check below, so a missing limit is
                                        // caught before any send.
                                        val gasLimit = activity.viewModel?.ethGasLimit
                                        // With no gas limit the loading dialog is closed and no
                                        // transfer is sent.
                                        if (gasLimit == null) activity.loading.dismiss()
                                        gasLimit?.let {
                                            // gasPriceWEI is asserted non-null only here, once a
                                            // gas limit exists.
                                            ETHTradeManager.sendTrade(
                                                activity,
                                                fromAddress,
                                                toAddress,
                                                mainCoinType,
                                                coinType,
                                                walletId,
                                                sendAmount,
                                                decimals,
                                                gasPriceWEI!!,
                                                gasLimit,
                                                "",
                                                true,
                                                0,
                                                EthStatusHandler(activity)
                                            )
                                        }
                                    } else if ("BTC" == series) {
                                        // The BTC fee goes as text, in the position after the
                                        // empty string, unlike the TRX and ETH calls.
                                        val gasFees = activity.viewModel!!.btcRealGasFee.toString()
                                        BTCTradeManager.sendTrade(
                                            activity,
                                            fromAddress,
                                            toAddress,
                                            mainCoinType,
                                            coinType,
                                            walletId,
                                            sendAmount,
                                            decimals,
                                            "",
                                            gasFees,
                                            true,
                                            0,
                                            BtcStatusHandler(activity)
                                        )
                                    }
                                }
                            }
                        // Shown only after its observer is attached.
                        pwdDialog.show()
                    }
                }).show()
        }
    }

    override fun onFail(code: String?, msg: String?, jsonObject: JSONObject?) {
        // The server's message is shown as it came; no dialog opens and no transfer is attempted.
        ToastUtils.showToast(msg)
        activity.loading.dismiss()
    }
}
