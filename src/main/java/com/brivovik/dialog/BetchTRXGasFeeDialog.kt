/*
 * Asks for a TRX fee estimate for one sender and a list of recipients, and lets the user confirm
 * it. On opening, a loading dialog is shown and the request goes to TRXGasFeeManager. A non-null
 * estimate is passed to the TrxGasFeeView in the layout, and that view's callback supplies the
 * final fee figures. Only then does the confirm button get its handler, which closes this dialog
 * and passes those figures to `unit`. A null estimate just closes the loading dialog and leaves
 * confirm without a handler.
 */
package com.brivovik.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.brivovik.R
import com.brivovik.base.BaseDialog
import com.brivovik.customer.TrxGasFeeView
import com.brivovik.extensions.clickWithDebounce
import com.brivovik.trade.TRXGasFeeManager
import com.my.data.bean.TrxEstimateFee
import java.util.ArrayList

class BetchTRXGasFeeDialog(context: Context,
                           var fromAddress: String,//from 地址
                           var toAddresses: ArrayList<String>,//to 地址
                           var mainCoinType: String,//主币种类型
                           var coinType: String,//币种类型
                           val walletTrxAmount: Double,//钱包中主币种数额
                           val tradeAmount: String,//总交易币种数额
                           val unit: (status: Int,
                                      realGasFees: ArrayList<Double>?,
                                      trxEstimateFees: ArrayList<TrxEstimateFee>?,
                                      realExpendAccountAmountWithNetTrx: Double,
                                      realExpendAccountAmountWithEnergy: Int) -> Unit) :
    BaseDialog(context) {
    /**
     * Kept as a field because it is shown in initView and dismissed from the asynchronous
     * callbacks below.
     */
    val loadingDialog = LoadingDialog(context)

    override fun initView(view: View) {
        loadingDialog.show()
        requestGasFee()
    }

    private fun requestGasFee() {
        // The dialog must be built with a FragmentActivity context, or this cast throws
        // ClassCastException.
        TRXGasFeeManager.getTrxGasFee(
            context as FragmentActivity,
            fromAddress,
            toAddresses,
            mainCoinType,
            coinType
        ) { bean ->
            if (bean == null) {
                // The fee dialog stays open with nothing filled in; the user can only close it.
                loadingDialog.dismiss()
            } else {
                val ll = findViewById<TrxGasFeeView>(R.id.ll_trx_gas_fee)
                ll.setData(
                    mainCoinType,
                    coinType,
                    walletTrxAmount.toString(),
                    tradeAmount,
                    fromAddress,
                    bean
                ) { status, realGasFees, trxEstimateFees, realExpendAccountAmountWithNetTrx, realExpendAccountAmountWithEnergy ->
                    loadingDialog.dismiss()

                    // The handler is attached inside the view's callback, so confirm can't pass
                    // figures to the caller before the fee view has produced them.
                    findViewById<Button>(R.id.confirm).clickWithDebounce {
                        // A disabled Android button gets no further clicks, so the figures reach
                        // `unit` at most once from this button.
                        findViewById<Button>(R.id.confirm).isEnabled = false
                        dismiss()
                        unit(
                            status,
                            realGasFees,
                            trxEstimateFees,
                            realExpendAccountAmountWithNetTrx,
                            realExpendAccountAmountWithEnergy
                        )
                    }
                }
            }
        }
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_trx_gas_fee
    }
}
