/*
 * Folds one bandwidth (net) result for a gas-fee item into running totals kept in caller-owned Ref
 * cells, through an eight-argument callback. Each call updates the overall net-proxy flag and
 * records the net on the per-item estimate. It then subtracts the fee-net, limit-net, main-coin
 * and account amounts used from their remaining Ref balances. It adds to the displayed totals,
 * adds the TRX price of netUsed at item.netPrice, combines the status, and adds the main-coin
 * amount into realGasFee. Because the values carry over, each call works from what the earlier
 * calls left.
 */
package com.brivovik.trade

import com.my.data.bean.TRXGasFeeBean
import com.my.data.bean.TrxEstimateFee
import com.my.mvvmhabit.utils.BigDecimalUtils
import kotlin.jvm.internal.Ref

internal class ComputeCoinTypeGasFeeNetLambda(
    private val trxEstimateFee: TrxEstimateFee,
    private val itemTrxEstimateFee: TrxEstimateFee,
    private val remainFeeNet: Ref.IntRef,
    private val remainLimitNet: Ref.IntRef,
    private val remainMainCoinTypeTrx: Ref.DoubleRef,
    private val remainAccountAmmount: Ref.DoubleRef,
    private val showExpendAccountAmount: Ref.DoubleRef,
    private val showDiscountAccountAmmount: Ref.DoubleRef,
    private val showExpendAccountAmountDeductNet: Ref.IntRef,
    private val showExpendMainCoinTypeTrx: Ref.DoubleRef,
    private val showExpendMainCoinTypeTrxDeductNet: Ref.IntRef,
    private val realExpendAccountAmountWithNetTrx: Ref.DoubleRef,
    private val item: TRXGasFeeBean,
    private val gasFeeStatus: Ref.IntRef,
    private val realGasFee: Ref.DoubleRef
) : Function8<@ParameterName(name = "feeNetUsed") Int, @ParameterName(name = "limitNetUsed") Int, @ParameterName(
    name = "mainCoinTypeAmountUsed"
) Double, @ParameterName(
    name = "trxUsed"
) Int, @ParameterName(
    name = "accountAmountUsed"
) Double, @ParameterName(
    name = "net"
) Int, @ParameterName(
    name = "netUsed"
) Int, @ParameterName(
    name = "status"
) Int, Unit> {
    override operator fun invoke(
        feeNetUsed: Int,
        limitNetUsed: Int,
        mainCoinTypeAmountUsed: Double,
        trxUsed: Int,
        accountAmountUsed: Double,
        net: Int,
        netUsed: Int,
        status: Int
    ) {
        val fee = trxEstimateFee
        // The flag is ORed in, so it stays 1 once set. For example, if it is 0 and
        // accountAmountUsed is 0.5, it becomes 1, and later calls with 0.0 keep it at 1. Only the
        // overall estimate carries this flag; the item's estimate does not.
        fee.isProxyNet = fee.isProxyNet or (if (accountAmountUsed > 0.0) 1 else 0)
        itemTrxEstimateFee.net = net
        var result: String =
            BigDecimalUtils.subtract(remainFeeNet.element.toString(), feeNetUsed.toString())
                .toPlainString()
        // The BigDecimal string is parsed back to Int, which throws if the result leaves the Int
        // range. The same applies to the other Int totals.
        remainFeeNet.element = Integer.parseInt(result)
        result = BigDecimalUtils.subtract(remainLimitNet.element.toString(), limitNetUsed.toString())
            .toPlainString()
        remainLimitNet.element = Integer.parseInt(result)
        result =
            BigDecimalUtils.subtract(
                remainMainCoinTypeTrx.element.toString(),
                mainCoinTypeAmountUsed.toString()
            ).toPlainString()
        remainMainCoinTypeTrx.element = java.lang.Double.parseDouble(result)
        result =
            BigDecimalUtils.subtract(
                remainAccountAmmount.element.toString(),
                accountAmountUsed.toString()
            ).toPlainString()
        remainAccountAmmount.element = java.lang.Double.parseDouble(result)
        result = BigDecimalUtils.add(
            showExpendAccountAmount.element.toString(),
            accountAmountUsed.toString()
        )
            .toPlainString()
        showExpendAccountAmount.element = java.lang.Double.parseDouble(result)
        // The full accountAmountUsed goes into the discount total here, with no discount factor
        // applied.
        result = BigDecimalUtils.add(
            showDiscountAccountAmmount.element.toString(),
            accountAmountUsed.toString()
        )
            .toPlainString()
        showDiscountAccountAmmount.element = java.lang.Double.parseDouble(result)
        // The net from this result is accumulated here, while the TRX price below is based on
        // netUsed.
        result =
            BigDecimalUtils.add(showExpendAccountAmountDeductNet.element.toString(), net.toString())
                .toPlainString()
        showExpendAccountAmountDeductNet.element = Integer.parseInt(result)
        result = BigDecimalUtils.add(
            showExpendMainCoinTypeTrx.element.toString(),
            mainCoinTypeAmountUsed.toString()
        )
            .toPlainString()
        showExpendMainCoinTypeTrx.element = java.lang.Double.parseDouble(result)
        result = BigDecimalUtils.add(
            showExpendMainCoinTypeTrxDeductNet.element.toString(),
            trxUsed.toString()
        )
            .toPlainString()
        showExpendMainCoinTypeTrxDeductNet.element = Integer.parseInt(result)
        // The TRX value of the consumed bandwidth is priced at item.netPrice and added to the
        // running real-expense total.
        result = BigDecimalUtils.add(
            realExpendAccountAmountWithNetTrx.element.toString(),
            TRXGasFeeManager.transNetTrx(netUsed, item.netPrice)
        )
            .toPlainString()
        realExpendAccountAmountWithNetTrx.element = java.lang.Double.parseDouble(result)
        // Combining with bitwise AND means a single 0 status keeps the shared status at 0.
        gasFeeStatus.element = gasFeeStatus.element and status
        result = BigDecimalUtils.add(
            realGasFee.element.toString(),
            mainCoinTypeAmountUsed.toString()
        ).toPlainString()
        // realGasFee accumulates across calls by adding each call's main-coin amount to it.
        realGasFee.element = java.lang.Double.parseDouble(result)
    }
}
