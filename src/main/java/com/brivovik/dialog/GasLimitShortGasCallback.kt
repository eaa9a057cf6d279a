/*
 * Empty callback given to BalanceDialog when the gas-limit path lacks gas fee.
 */
package com.brivovik.dialog

object GasLimitShortGasCallback : () -> Unit {
    override fun invoke() {
    }
}
