/*
 * Empty callback given to BalanceDialog when the fee check's gas-fee test fails.
 */
package com.brivovik.dialog

object GasFeeShortGasCallback : () -> Unit {
    override fun invoke() {
    }
}
