/*
 * Empty callback given to BalanceDialog when the gas-price path lacks balance.
 */
package com.brivovik.dialog

object GasPriceShortBalanceCallback : () -> Unit {
    override fun invoke() {
    }
}
