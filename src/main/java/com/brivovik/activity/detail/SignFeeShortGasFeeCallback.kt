/*
 * Empty lambda given to BalanceDialog on a fee shortfall; invoking it does nothing.
 */
package com.brivovik.activity.detail

val SignFeeShortGasFeeCallback: () -> Unit = {
}
