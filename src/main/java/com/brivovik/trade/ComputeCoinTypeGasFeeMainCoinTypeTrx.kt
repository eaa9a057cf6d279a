/*
 * Forms the second step of the callback chain: it takes the Double delivered by getAccountAmount,
 * saves it in the shared remainAccountAmmount holder, then asks
 * TRXGasFeeManager.getMainCoinTypeTrx for the next value, handing over a
 * ComputeCoinTypeGasFeeTronDiscount. The constructor values flow through unchanged, but the
 * argument order for the next class differs from this class's own. remainMainCoinTypeTrx moves to
 * the front, mainCoinType now comes before fromAddress, and remainAccountAmmount is appended last.
 * Since mainCoinType and fromAddress are both Strings, swapping them would still compile, so their
 * order has to be checked by hand when editing either constructor.
 */
package com.brivovik.trade

import com.my.data.bean.TRXGasFeeBean
import com.my.data.bean.TrxEstimateFee
import java.util.ArrayList
import java.util.Stack
import kotlin.jvm.internal.Ref

//获取可用代币数量
 class ComputeCoinTypeGasFeeMainCoinTypeTrx(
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
                                            val remainAccountAmmount: Ref.DoubleRef,
                                            val fromAddress: String,
                                            val mainCoinType: String,
                                            val remainMainCoinTypeTrx: Ref.DoubleRef,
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
                                            val showDiscountAccountAmmount: Ref.DoubleRef) :
        Function1<Double?, Unit> {

    // Runs when getAccountAmount delivers its result, because ComputeCoinTypeGasFeeAccountAmount
    // registers an instance of this class as that lookup's callback. decimail was fixed at
    // construction from the earlier step's string.
    override fun invoke(p1: Double?) {
        // On null the chain stops with the shared failure report. remainAccountAmmount is not
        // touched on this path, so it still holds whatever value the creator of the holder put
        // there. No later holder is written either.
        if (p1 == null) {
            unit.invoke("0", 0, 0, 0, 0, 0.0, 0, 0, 0.0, 0, 0, 0.0, 0, -1, null, 0.0, null)
            // Returning also smart-casts p1 to Double, and the assignment to the non-null
            // DoubleRef element below depends on that.
            return
        }
        // Stored before the next lookup is started, so the value is already in the shared holder
        // when any later callback reads it. ComputeCoinTypeGasFeeTronDiscount carries this same
        // holder on to TradeResourcesCallback.
        remainAccountAmmount.element = p1
        // fromAddress and mainCoinType are used twice: once as this lookup's own arguments, and
        // again as constructor values that the next step keeps for TradeResourcesCallback.
        // Whatever this lookup passes to its callback arrives as p1 in
        // ComputeCoinTypeGasFeeTronDiscount.invoke, null included.
        TRXGasFeeManager.getMainCoinTypeTrx(
            fromAddress,
            mainCoinType,
            ComputeCoinTypeGasFeeTronDiscount(
                unit,
                remainMainCoinTypeTrx,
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
                remainAccountAmmount
            )
        )
    }
}
