/*
 * Acts as the callback for a String lookup and, when a value arrives, starts
 * TRXGasFeeManager.getAccountAmount with a ComputeCoinTypeGasFeeMainCoinTypeTrx built from its own
 * constructor values. Every constructor value is forwarded unchanged, in the same positional
 * order, with the received string inserted as decimail between gasFeeStatus and showNeedNet. The
 * class reads and writes none of the Ref holders itself. It only hands the same holder objects on,
 * so writes made further down the chain reach whoever created them. A null value ends the chain at
 * once through unit.
 */
package com.brivovik.trade

import com.my.data.bean.TRXGasFeeBean
import com.my.data.bean.TrxEstimateFee
import java.util.ArrayList
import java.util.Stack
import kotlin.jvm.internal.Ref

//获取可用代币
 class ComputeCoinTypeGasFeeAccountAmount(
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
        Function1<String?, Unit> {
    // First step of the chain. Each step waits for one lookup and, on a non-null value, starts the
    // next lookup with a new callback object, ending at TradeResourcesCallback. Results travel
    // through the shared Ref holders rather than return values. The value received here is the
    // only source of decimail for the later steps.
    override fun invoke(p1: String?) {
        // A null result leaves the later steps without decimals, so the chain stops here. Neither
        // getAccountAmount nor any later lookup is started, and no Ref holder is written.
        if (p1 == null) {
            // unit gets its seventeen positional arguments as follows: the string "0", zeros of
            // the matching Int or Double type, null for both list slots, and -1 in the fourteenth
            // slot, the only non-zero value. The same literal call appears in the two later steps,
            // so changing the shape of this failure report means editing all three.
            unit.invoke("0", 0, 0, 0, 0, 0.0, 0, 0, 0.0, 0, 0, 0.0, 0, -1, null, 0.0, null)
            // The return also matters to the compiler. After it, p1 is smart-cast to String, which
            // is what allows it to be passed as the non-null decimail parameter below.
            return
        }

        // the received value is passed on as the decimals of the coin
        TRXGasFeeManager.getAccountAmount(
            ComputeCoinTypeGasFeeMainCoinTypeTrx(
                unit,
                remainAccountAmmount,
                fromAddress,
                mainCoinType,
                remainMainCoinTypeTrx,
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
                p1,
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
                showDiscountAccountAmmount
            )
        )
    }

}
