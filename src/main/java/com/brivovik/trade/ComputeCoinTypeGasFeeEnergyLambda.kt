/*
 * Folds one energy result for a single gas-fee item into running totals kept in caller-owned Ref
 * cells, through a six-argument callback. Each call records the energy and its TRX fee on the
 * per-item estimate and raises the overall proxy flag. When the item's full energy cost is covered
 * by the account balance, it also charges that cost to the account-amount display totals. It then
 * lowers the remaining energy, main-coin and account balances and raises the displayed totals.
 * Because the Ref values carry over between calls, each call sees the balances the previous one
 * left, so the order of calls changes the results.
 */
package com.brivovik.trade

import com.my.data.bean.TRXGasFeeBean
import com.my.data.bean.TrxEstimateFee
import com.my.data.util.UserUtils
import com.my.mvvmhabit.utils.BigDecimalUtils
import kotlin.jvm.internal.Ref

internal class ComputeCoinTypeGasFeeEnergyLambda(
    private val itemTrxEstimateFee: TrxEstimateFee,
    private val trxEstimateFee: TrxEstimateFee,
    private val item: TRXGasFeeBean,
    private val decimail: String,
    private val remainEnergy: Ref.IntRef,
    private val remainAccountAmmount: Ref.DoubleRef,
    private val showExpendAccountAmountDeductEnergy: Ref.IntRef,
    private val showExpendAccountAmount: Ref.DoubleRef,
    private val showDiscountAccountAmmount: Ref.DoubleRef,
    private val discount: String,
    private val remainMainCoinTypeTrx: Ref.DoubleRef,
    private val showExpendMainCoinTypeTrx: Ref.DoubleRef,
    private val showExpendMainCoinTypeTrxDeductEnergy: Ref.IntRef,
    private val realExpendAccountAmountWithEnergy: Ref.IntRef,
    private val gasFeeStatus: Ref.IntRef,
    private val realGasFee: Ref.DoubleRef
) : Function6<@ParameterName(name = "energyUsed") Int, @ParameterName(name = "accountAmountUsed") Double, @ParameterName(
    name = "energy"
) Int, @ParameterName(name = "mainCoinTypeAmountUsed") Double, @ParameterName(
    name = "energyDeduct"
) Int, @ParameterName(
    name = "status"
) Int, Unit> {
    override operator fun invoke(
        energyUsed: Int,
        accountAmountUsed: Double,
        energy: Int,
        mainCoinTypeAmountUsed: Double,
        energyDeduct: Int,
        status: Int
    ) {
        // The item counts as proxy only when this call drew on the account balance
        // (accountAmountUsed above 0.0).
        itemTrxEstimateFee.isProxy =
            if (accountAmountUsed > 0.0) {
                1
            } else {
                0
            }
        val fee = trxEstimateFee
        // The bitwise OR makes the overall flag sticky: once any item sets 1, a later item with 0
        // cannot clear it.
        fee.isProxy = fee.isProxy or itemTrxEstimateFee.isProxy
        itemTrxEstimateFee.energy = energy
        itemTrxEstimateFee.energyFee =
            TRXGasFeeManager.transEnergyTrx(energy, item.energyPrice).toDouble()
        // This is the account-balance price of the item's whole energy, not of the energy used in
        // this call. For example, if transEnergyTrx gives 2 and decimail is "1.5", the value is
        // 3.0.
        val energyAccountAmount = BigDecimalUtils.multiply(
            TRXGasFeeManager.transEnergyTrx(
                item.energy,
                item.energyPrice
            ), decimail
        ).toDouble()
        // Missing energy is paid from the account balance when it suffices (not for personal users)
        if (remainEnergy.element < item.energy && remainAccountAmmount.element > energyAccountAmount && !UserUtils.isPersoin()) {
            // The totals grow by item.energy, the full requirement, to match the full-cost charge
            // checked above.
            var sum =
                BigDecimalUtils.add(
                    showExpendAccountAmountDeductEnergy.element.toString(),
                    item.energy.toString()
                )
                    .toPlainString()
            showExpendAccountAmountDeductEnergy.element = Integer.parseInt(sum)
            sum = BigDecimalUtils.add(
                showExpendAccountAmount.element.toString(),
                energyAccountAmount.toString()
            )
                .toPlainString()
            showExpendAccountAmount.element = java.lang.Double.parseDouble(sum)
            // Only the discounted share is added here. For example, 3.0 times a discount of "0.8"
            // adds 2.4.
            showDiscountAccountAmmount.element =
                BigDecimalUtils.add(
                    showDiscountAccountAmmount.element.toString(),
                    BigDecimalUtils.multiply(
                        energyAccountAmount.toString(),
                        discount
                    ).toPlainString()
                ).toDouble()
        }

        // The check above reads remainEnergy before this subtraction, so moving the subtraction
        // earlier would change which items get charged to the account.
        var result = BigDecimalUtils.subtract(remainEnergy.element.toString(), energyUsed.toString())
            .toPlainString()
        // Integer.parseInt throws NumberFormatException if the sum leaves the Int range. The same
        // holds for the other Int totals below.
        remainEnergy.element = Integer.parseInt(result)
        remainMainCoinTypeTrx.element =
            BigDecimalUtils.subtract(
                remainMainCoinTypeTrx.element.toString(),
                mainCoinTypeAmountUsed.toString()
            ).toDouble()
        result = BigDecimalUtils.subtract(
            remainAccountAmmount.element.toString(),
            accountAmountUsed.toString()
        ).toPlainString()
        remainAccountAmmount.element = java.lang.Double.parseDouble(result)
        result = BigDecimalUtils.add(
            showExpendMainCoinTypeTrx.element.toString(),
            mainCoinTypeAmountUsed.toString()
        )
            .toPlainString()
        showExpendMainCoinTypeTrx.element = java.lang.Double.parseDouble(result)
        result = BigDecimalUtils.add(
            showExpendMainCoinTypeTrxDeductEnergy.element.toString(),
            energyDeduct.toString()
        )
            .toPlainString()
        showExpendMainCoinTypeTrxDeductEnergy.element = Integer.parseInt(result)
        result = BigDecimalUtils.add(
            realExpendAccountAmountWithEnergy.element.toString(),
            energy.toString()
        )
            .toPlainString()
        realExpendAccountAmountWithEnergy.element = Integer.parseInt(result)
        // Status values are combined with bitwise AND, so a single 0 keeps gasFeeStatus at 0 for
        // every later call.
        gasFeeStatus.element = gasFeeStatus.element and status
        // This replaces the value rather than adding to it, so only the last call's main-coin
        // amount remains.
        realGasFee.element = mainCoinTypeAmountUsed
    }
}
