/*
 * Receives an address and, when it is present, starts a TRX trade through
 * TRXTradeManager.sendTrade. The trade uses the application's from-address, main coin type and
 * coin type, together with the recipients, amounts, fees, biz ids and fee estimates captured at
 * construction. A null address only shows a call-type failure toast and starts nothing. The wallet
 * id and password dialog are held in Ref.ObjectRef, so their values are read from the refs when
 * invoke runs, not at construction.
 */
package com.brivovik.activity.detail

import com.brivovik.R
import com.brivovik.dialog.WalletPwdVerifyDialog
import com.brivovik.trade.TRXTradeManager
import com.my.data.bean.TrxEstimateFee
import com.my.mvvmhabit.utils.ToastUtils
import kotlin.jvm.internal.Ref

internal class TrxSendAddressHandler(
    private val activity: CoorperateSignDetailActivityBrivovik,
    private val toAddresses: java.util.ArrayList<String>,
    private val walletId: Ref.ObjectRef<String>,
    private val sendAmounts: ArrayList<String>,
    private val gasFeeList: ArrayList<Double>,
    private val pwdDialog: Ref.ObjectRef<WalletPwdVerifyDialog>,
    private val bizIds: ArrayList<Long>,
    private val trxEstimateFees: ArrayList<TrxEstimateFee>?
) : (String?) -> Unit {

    override fun invoke(address: String?) {
        if (address == null) {
            ToastUtils.showToast(R.string.str_call_type_fail)
        } else {
            // Decimals come from the activity's querySystemCoin. The send's completion goes to
            // TrxSendCompleteHandler, which dismisses loading.
            TRXTradeManager.sendTrade(
                activity,
                activity.apply.bizParam.fromAddress,
                toAddresses,
                activity.apply.bizParam.mainCoinType,
                activity.apply.bizParam.coinType,
                walletId.element,
                sendAmounts,
                activity.querySystemCoin.decimals,
                gasFeeList,
                pwdDialog.element.remark,
                false,
                bizIds,
                trxEstimateFees,
                TrxSendCompleteHandler(activity)
            )
        }
    }
}
