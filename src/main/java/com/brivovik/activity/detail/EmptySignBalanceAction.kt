package com.brivovik.activity.detail

/**
 * No-op callback for the balance dialog.
 */
internal object EmptySignBalanceAction : () -> Unit {
    /**
     * Passed to BalanceDialog when the first-row balance is short. Invoking it does nothing.
     */
    override fun invoke() {
    }
}
