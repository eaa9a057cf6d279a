/*
 * Starts the trade-resource lookup for one sender address after a discount value arrives, or
 * reports an empty result when none does. TradeResourcesCallback is handed to whatever produces
 * the discount string. On a non-null value it asks TRXGasFeeManager.getTradeResources for the
 * resources of mainCoinType and fromAddress and passes a TrxPowerCallback as the callback. Every
 * Ref holder is passed through as the same object, so TrxPowerCallback writes into state the
 * caller also holds. The final result always reaches the caller through the single unit lambda, on
 * either the empty path or the computed path.
 */
package com.brivovik.trade

import com.my.data.bean.TRXGasFeeBean
import com.my.data.bean.TrxEstimateFee
import java.util.Stack
import kotlin.jvm.internal.Ref

/**
 * Acts as a function object taking a nullable String. Apart from unit, the constructor only
 * carries values to TrxPowerCallback: the remaining, shown and spent Ref holders, the fee stack
 * and the estimate list, which that callback mutates in place.
 */
internal class TradeResourcesCallback(
    private val unit: (
        decimail: String,
        showTrxHasNet: Int,// 有效带宽
        showTrxHasEnergy: Int,// 有效能量
        showNeedNet: Int,// 需要带宽
        showNeedEnergy: Int,// 需要能量
        showExpendAccountAmount: Double, // 本币消耗金额
        showExpendAccountAmountDeductNet: Int, // 扣除带宽条数后提示消耗金额
        showExpendAccountAmountDeductEnergy: Int, // 扣除能量条数后提示消耗金额
        showExpendMainCoinTypeTrx: Double, // 主币消耗金额
        showExpendMainCoinTypeTrxDeductNet: Int, // 扣除带宽条数后提示消耗金额
        showExpendMainCoinTypeTrxDeductEnergy: Int, // 扣除能量条数后提示消耗金额
        realExpendAccountAmountWithNetTrx: Double,
        realExpendAccountAmountWithEnergy: Int,
        gasFeeStatus: Int, //每条的状态
        realGasFees: ArrayList<Double>?,
        discountAmount: Double,
        trxEstimateFees: ArrayList<TrxEstimateFee>?
    ) -> Unit,
    private val mainCoinType: String,
    private val fromAddress: String,
    private val remainFeeNet: Ref.IntRef,
    private val remainLimitNet: Ref.IntRef,
    private val remainEnergy: Ref.IntRef,
    private val showTrxHasNet: Ref.IntRef,
    private val showTrxHasEnergy: Ref.IntRef,
    private val gasFeeList: Stack<TRXGasFeeBean>?,
    private val isBatch: Ref.BooleanRef,
    private val trxEstimateFees: ArrayList<TrxEstimateFee>,
    private val coinTypeTrx: Double,
    private val tradeTrx: String,
    private val gasFeeStatus: Ref.IntRef,
    private val decimail: String,
    private val showNeedNet: Ref.IntRef,
    private val showNeedEnergy: Ref.IntRef,
    private val showExpendAccountAmount: Ref.DoubleRef,
    private val showExpendAccountAmountDeductNet: Ref.IntRef,
    private val showExpendAccountAmountDeductEnergy: Ref.IntRef,
    private val showExpendMainCoinTypeTrx: Ref.DoubleRef,
    private val showExpendMainCoinTypeTrxDeductNet: Ref.IntRef,
    private val showExpendMainCoinTypeTrxDeductEnergy: Ref.IntRef,
    private val realExpendAccountAmountWithNetTrx: Ref.DoubleRef,
    private val realExpendAccountAmountWithEnergy: Ref.IntRef,
    private val realGasFees: Ref.ObjectRef<ArrayList<Double>>,
    private val showDiscountAccountAmmount: Ref.DoubleRef,
    private val remainAccountAmmount: Ref.DoubleRef,
    private val remainMainCoinTypeTrx: Ref.DoubleRef,
) :
    (String?) -> Unit {
    // The received value is passed on as the discount
    override fun invoke(p1: String?) {
        // A missing discount skips the lookup entirely: zeros, null lists and gasFeeStatus -1 mark
        // the empty result, with "0" in place of decimail.
        if (p1 == null) {
            unit.invoke("0", 0, 0, 0, 0, 0.toDouble(), 0, 0, 0.toDouble(), 0, 0, 0.toDouble(), 0, -1, null, 0.toDouble(), null)
        } else {
            // The constructor arguments are forwarded in order with p1 appended as discount, so
            // adding a shared field means adding it to both classes in the same position.
            TRXGasFeeManager.getTradeResources(
                mainCoinType, fromAddress,
                TrxPowerCallback(
                    unit,
                    remainFeeNet,
                    remainLimitNet,
                    remainEnergy,
                    showTrxHasNet,
                    showTrxHasEnergy,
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
                    remainMainCoinTypeTrx,
                    p1
                )
            )
        }
    }

}
