/*
 * Runs after an earlier step yields an optional string. On null it shows a failure toast.
 * Otherwise it starts a TRX send from the sign dialog's request fields plus the per-recipient
 * lists it was built with. The loading indicator closes when the send reports back, whatever its
 * status.
 */
package com.brivovik.dialog

import androidx.fragment.app.FragmentActivity
import com.brivovik.R
import com.brivovik.trade.TRXTradeManager
import com.my.data.bean.TrxEstimateFee
import com.my.mvvmhabit.utils.ToastUtils
import kotlin.jvm.internal.Ref

internal class GotoTradeSendCallback(
    private val dialog: SignDetailDialog,
    private val toAddresses: ArrayList<String>,
    private val walletId: Ref.ObjectRef<String>,
    private val sendAmounts: ArrayList<String>,
    private val gasFeeList: ArrayList<Double>,
    private val pwdDialog: Ref.ObjectRef<WalletPwdVerifyDialog>,
    private val bizIds: ArrayList<Long>,
    private val trxEstimateFees: ArrayList<TrxEstimateFee>
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        // Only null counts as failure here; the string's value is never passed on to the send.
        if (p1 == null) {
            ToastUtils.showToast(R.string.str_call_type_fail)
        } else {
            // walletId and pwdDialog are Ref holders, so their element values are read at send
            // time rather than when this callback is built; the password dialog's remark goes in
            // as the trade remark.
            TRXTradeManager.sendTrade(
                dialog.context as FragmentActivity,
                dialog.apply.bizParam.fromAddress,
                toAddresses,
                dialog.apply.bizParam.mainCoinType,
                dialog.apply.bizParam.coinType,
                walletId.element,
                sendAmounts,
                dialog.querySystemCoin.decimals,
                gasFeeList,
                pwdDialog.element.remark,
                false,
                bizIds,
                trxEstimateFees
            ) {
                // The loading indicator is dismissed for every status the send reports, not only
                // for success.
                dialog.loading.dismiss()
                if (it == TRXTradeManager.SendStatus.SUCCESS) {
                }
            }
        }
    }
}
