/*
 * Refresh hook for the card picker: sets clickType to 1 before requesting the account balance.
 */
package com.brivovik.views.card

internal class CardSelectRefreshAction(
    private val fragment: CardFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel?.clickType = 1
        fragment.viewModel?.getAccountBalanceInfo()
    }
}
