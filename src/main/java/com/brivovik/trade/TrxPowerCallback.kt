/*
 * Turns an account's bandwidth and energy figures into per-fee estimates and totals, then reports
 * them through one unit call. From the TrxPowerBean it writes the remaining free bandwidth, staked
 * bandwidth and energy into shared Ref holders. For each TRXGasFeeBean in gasFeeList it first
 * calls TRXGasFeeManager.troinEnergy and then troinNet, each with a lambda object that updates the
 * same holders, a per-fee TrxEstimateFee, a shared summary TrxEstimateFee and a per-fee spent
 * amount. After the loop it copies the summary's prepaid and proxy flags onto every estimate, may
 * set the CHECK_AMOUNT status bit, and passes the rounded totals to unit.
 */
package com.brivovik.trade

import com.my.data.bean.TRXGasFeeBean
import com.my.data.bean.TrxEstimateFee
import com.my.data.bean.TrxPowerBean
import com.my.mvvmhabit.utils.BigDecimalUtils
import java.util.Stack
import kotlin.jvm.internal.Ref

/**
 * Holds the same shared Ref state as TradeResourcesCallback plus the discount string, and is
 * invoked once with the account resource bean or null.
 */
internal class TrxPowerCallback(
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
    private val discount: String,
) :
    (TrxPowerBean?) -> Unit {
    override fun invoke(p1: TrxPowerBean?) {
        if (p1 == null) {
            // With no resource data the same empty result as in TradeResourcesCallback is sent:
            // zeros, null lists and status -1.
            unit.invoke("0", 0, 0, 0, 0, 0.toDouble(), 0, 0, 0.toDouble(), 0, 0, 0.toDouble(), 0, -1, null, 0.toDouble(), null)
        } else {
            // Each remaining figure is limit minus used, done through BigDecimalUtils. toInt()
            // needs the difference to be a whole number within Int range, otherwise it throws
            // NumberFormatException.
            val tempFeeNet = BigDecimalUtils.subtract(p1.energyLimit.toString(), "${p1.energyUsed}").toPlainString().toInt()
            remainFeeNet.element = BigDecimalUtils.subtract(p1.freeNetLimit.toString(), "${p1.freeNetUsed}").toPlainString().toInt()
            remainLimitNet.element = BigDecimalUtils.subtract(p1.netLimit.toString(), "${p1.netUsed}").toPlainString().toInt()
            remainEnergy.element = tempFeeNet
            // Shown bandwidth is both pools combined: freeNetLimit 600, freeNetUsed 100, netLimit
            // 0 and netUsed 0 give (600 + 0) - (100 + 0) = 500.
            showTrxHasNet.element =
                BigDecimalUtils.subtract(BigDecimalUtils.add(p1.freeNetLimit.toString(), "${p1.netLimit}").toPlainString(), BigDecimalUtils.add("${p1.freeNetUsed}", "${p1.netUsed}").toPlainString())
                    .toPlainString().toInt()
            showTrxHasEnergy.element = tempFeeNet
            // trx is a summary shared by every fee in the loop; its isProxy, isProxyNet and
            // isPrepaid decide the flags written to all estimates afterwards.
            val trx = TrxEstimateFee()
            // A null gasFeeList skips the loop, leaving the need counters, spent amounts and
            // trxEstimateFees as they were passed in. Stack is indexed from its bottom, so fees
            // run in push order.
            gasFeeList?.let { list ->
                repeat(list.size) { index ->
                    val bean = list[index]
                    val res = TrxEstimateFee()
                    val tempExpendAccountAmount = Ref.DoubleRef()
                    // The need counters add to whatever value the holder already has and are never
                    // reset here.
                    showNeedNet.element = BigDecimalUtils.add("${showNeedNet.element}", "${bean.net}").toPlainString().toInt()
                    showNeedEnergy.element = BigDecimalUtils.add("${showNeedEnergy.element}", "${bean.energy}").toPlainString().toInt()
                    TRXGasFeeManager.transEnergyTrx(bean.energy, bean.energyPrice)
                    // The current remaining energy and balances are passed as plain values; the
                    // lambda receives the Ref holders, so any update it makes is what troinNet and
                    // later fees read.
                    TRXGasFeeManager.troinEnergy(
                        isBatch.element,
                        decimail,
                        remainEnergy.element,
                        bean.energy,
                        bean.energyPrice,
                        remainAccountAmmount.element,
                        remainMainCoinTypeTrx.element,
                        ComputeCoinTypeGasFeeEnergyLambda(res, trx, bean, decimail, remainEnergy, remainAccountAmmount, showExpendAccountAmountDeductEnergy, showExpendAccountAmount, showDiscountAccountAmmount, discount, remainMainCoinTypeTrx, showExpendMainCoinTypeTrx, showExpendMainCoinTypeTrxDeductEnergy, realExpendAccountAmountWithEnergy, gasFeeStatus, tempExpendAccountAmount)
                    )

                    // Bandwidth runs after energy on the same res and tempExpendAccountAmount, so
                    // both resources end up in one estimate and one spent amount.
                    TRXGasFeeManager.troinNet(
                        isBatch.element,
                        decimail, remainFeeNet.element, remainLimitNet.element, bean.net, bean.netPrice, remainAccountAmmount.element, remainMainCoinTypeTrx.element, ComputeCoinTypeGasFeeNetLambda(trx, res, remainFeeNet, remainLimitNet, remainMainCoinTypeTrx, remainAccountAmmount, showExpendAccountAmount, showDiscountAccountAmmount, showExpendAccountAmountDeductNet,
                            showExpendMainCoinTypeTrx,
                            showExpendMainCoinTypeTrxDeductNet,
                            realExpendAccountAmountWithNetTrx,
                            bean, gasFeeStatus, tempExpendAccountAmount
                        )
                    )
                    // One estimate and one spent amount are appended per fee, keeping
                    // trxEstimateFees and realGasFees in step for entries added here.
                    trxEstimateFees.add(res)
                    realGasFees.element.add(tempExpendAccountAmount.element)
                }
            }
            // Prepaid is set only for a batch in which the summary shows a proxy flag for energy
            // or bandwidth equal to 1.
            trx.isPrepaid = if (isBatch.element && (trx.isProxy == 1 || trx.isProxyNet == 1)) 1 else 0
            // Every entry in trxEstimateFees is updated, including any that were in the list
            // before this call; while prepaid, the bandwidth proxy flag is cleared to 0.
            repeat(trxEstimateFees.size) {
                val fee = trxEstimateFees.get(it)
                fee.isPrepaid = trx.isPrepaid
                if (trx.isPrepaid == 1) {
                    fee.isProxyNet = 0
                } else {
                    fee.isProxyNet = trx.isProxyNet
                }
            }

            // CHECK_AMOUNT is ORed in when the trade amount is positive and below coinTypeTrx.
            // coinTypeTrx 10 and tradeTrx "3" give 7 > 0, so the bit is set; tradeTrx "0" leaves
            // it unset.
            if (BigDecimalUtils.subtract("$coinTypeTrx", tradeTrx).toPlainString().toDouble() > 0 && tradeTrx.toDouble() > 0)
                gasFeeStatus.element = gasFeeStatus.element or TRXGasFeeManager.CHECK_AMOUNT
            // The local-currency spend and the discount are scaled to two decimals through
            // BigDecimalUtils.setScale with mode 0, while the main-coin spend goes out unscaled.
            unit.invoke(
                decimail, showTrxHasNet.element,// 有效带宽
                showTrxHasEnergy.element,// 有效能量
                showNeedNet.element,// 需要带宽
                showNeedEnergy.element,// 需要能量
                BigDecimalUtils.setScale("${showExpendAccountAmount.element}", 2, 0).toPlainString().toDouble(), // 本币消耗金额
                showExpendAccountAmountDeductNet.element, // 扣除带宽条数后提示消耗金额
                showExpendAccountAmountDeductEnergy.element, // 扣除能量条数后提示消耗金额
                showExpendMainCoinTypeTrx.element, // 主币消耗金额
                showExpendMainCoinTypeTrxDeductNet.element, // 扣除带宽条数后提示消耗金额
                showExpendMainCoinTypeTrxDeductEnergy.element, // 扣除能量条数后提示消耗金额
                realExpendAccountAmountWithNetTrx.element, realExpendAccountAmountWithEnergy.element, gasFeeStatus.element, realGasFees.element, BigDecimalUtils.setScale("${showDiscountAccountAmmount.element}", 2, 0).toPlainString().toDouble(), trxEstimateFees
            )
        }

    }

}
