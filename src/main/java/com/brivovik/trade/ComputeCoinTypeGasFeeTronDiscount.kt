/*
 * Forms the third step of the chain: it takes the Double delivered by getMainCoinTypeTrx, stores
 * it in remainMainCoinTypeTrx, then calls TRXGasFeeManager.getTronDiscount with a
 * TradeResourcesCallback. By the time that callback is built, remainAccountAmmount and
 * remainMainCoinTypeTrx have been filled by the previous step and this one. Both are passed as its
 * last two arguments, after showDiscountAccountAmmount. The other constructor values, decimail
 * included, are forwarded unchanged. This class reads none of the holders and writes only
 * remainMainCoinTypeTrx.
 */
package com.brivovik.trade

import com.my.data.bean.TRXGasFeeBean
import com.my.data.bean.TrxEstimateFee
import java.util.ArrayList
import java.util.Stack
import kotlin.jvm.internal.Ref

//获取当前账户可用Tron
 class ComputeCoinTypeGasFeeTronDiscount(
                                         val unit: (String,
                                                     Int,
                                                     Int,
                                                     Int,
                                                     Int,
                                                     Double,
                                                     Int,
                                                     Int,
                                                     Double,
                                                     Int,
                                                     Int,
                                                     Double,
                                                     Int,
                                                     Int,
                                                     ArrayList<Double>?,
                                                     Double,
                                                     ArrayList<TrxEstimateFee>?) -> Unit,
                                         val remainMainCoinTypeTrx: Ref.DoubleRef,
                                         val mainCoinType: String,
                                         val fromAddress: String,
                                         val remainFeeNet: Ref.IntRef,
                                         val remainLimitNet: Ref.IntRef,
                                         val remainEnergy: Ref.IntRef,
                                         val showHasNet: Ref.IntRef,
                                         val showHasEnergy: Ref.IntRef,
                                         val gasFeeList: Stack<TRXGasFeeBean>?,
                                         val isBatch: Ref.BooleanRef,
                                         val trxEstimateFees: ArrayList<TrxEstimateFee>,
                                         val coinTypeTrx: Double,
                                         val tradeTrx: String,
                                         val gasFeeStatus: Ref.IntRef,
                                         val decimail: String,
                                         val showNeedNet: Ref.IntRef,
                                         val showNeedEnergy: Ref.IntRef,
                                         val showExpendAccountAmount: Ref.DoubleRef,
                                         val showExpendAccountAmountDeductNet: Ref.IntRef,
                                         val showExpendAccountAmountDeductEnergy: Ref.IntRef,
                                         val showExpendMainCoinTypeTrx: Ref.DoubleRef,
                                         val showExpendMainCoinTypeTrxDeductNet: Ref.IntRef,
                                         val showExpendMainCoinTypeTrxDeductEnergy: Ref.IntRef,
                                         val realExpendAccountAmountWithNetTrx: Ref.DoubleRef,
                                         val realExpendAccountAmountWithEnergy: Ref.IntRef,
                                         val realGasFees: Ref.ObjectRef<ArrayList<Double>>,
                                         val showDiscountAccountAmmount: Ref.DoubleRef,
                                         val remainAccountAmmount: Ref.DoubleRef) :
        Function1<Double?, Unit> {

    // Called with whatever getMainCoinTypeTrx delivers, because
    // ComputeCoinTypeGasFeeMainCoinTypeTrx passed an instance of this class as that lookup's
    // callback. A null p1 and a real Double take separate paths below.
    override fun invoke(p1: Double?) {
        // When this branch is taken, the previous step has already written remainAccountAmmount,
        // but remainMainCoinTypeTrx is left as it was. After a failure here the caller's holders
        // are therefore only partly filled, and the unit call below is the only sign of that. The
        // return also smart-casts p1 to Double for the assignment that follows.
        if (p1 == null) {
            // This is the same failure report as in the two earlier steps: "0", zeros, null lists
            // and -1 in the fourteenth position. The receiver therefore gets identical arguments
            // whichever step of the chain failed, and cannot tell from them which lookup returned
            // null.
            unit.invoke("0", 0, 0, 0, 0, 0.0, 0, 0, 0.0, 0, 0, 0.0, 0, -1, null, 0.0, null)
            // getTronDiscount is never called on this path, so TradeResourcesCallback never runs.
            return
        }
        // This is written before getTronDiscount starts because the same holder is handed to
        // TradeResourcesCallback. The value is then in place however soon that callback fires.
        remainMainCoinTypeTrx.element = p1

        // The Ref holders are passed as object references, not copies. So whatever
        // TradeResourcesCallback writes lands in the caller's holders. remainAccountAmmount, filled
        // by the previous step, travels along with them.
        TRXGasFeeManager.getTronDiscount(
            TradeResourcesCallback(
                unit,
                mainCoinType,
                fromAddress,
                remainFeeNet,
                remainLimitNet,
                remainEnergy,
                showHasNet,
                showHasEnergy,
                gasFeeList,
                isBatch,
                trxEstimateFees,
                coinTypeTrx,
                tradeTrx,
                gasFeeStatus,
                decimail,
                showNeedNet,
                showNeedEnergy,
                showExpendAccountAmount,
                showExpendAccountAmountDeductNet,
                showExpendAccountAmountDeductEnergy,
                showExpendMainCoinTypeTrx,
                showExpendMainCoinTypeTrxDeductNet,
                showExpendMainCoinTypeTrxDeductEnergy,
                realExpendAccountAmountWithNetTrx,
                realExpendAccountAmountWithEnergy,
                realGasFees,
                showDiscountAccountAmmount,
                remainAccountAmmount,
                remainMainCoinTypeTrx
            )
        )
    }
}
