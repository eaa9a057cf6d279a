package com.brivovik.activity.detail

/**
 * No-op callback for the balance dialog.
 */
internal object EmptyBalanceDialogAction : () -> Unit {
    /**
     * Passed to BalanceDialog when the balance is short. Invoking it does nothing.
     */
    override fun invoke() {
    }
}
