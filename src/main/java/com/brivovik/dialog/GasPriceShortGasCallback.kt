/*
 * Empty callback given to BalanceDialog when the gas-price path lacks gas fee.
 */
package com.brivovik.dialog

object GasPriceShortGasCallback : () -> Unit {
    override fun invoke() {
    }
}
