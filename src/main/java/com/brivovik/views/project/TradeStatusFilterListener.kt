/*
 * Turns a trade status menu position into the view model's filterTradeStatus code and reloads
 * trades; -1 returns before any change.
 */
package com.brivovik.views.project

class TradeStatusFilterListener(private var fragment: ProjectFragment): (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == -1) {
            return
        }
        // Position 0 clears the filter. Any position outside 0..3 keeps the old value but still
        // reloads.
        when (it) {
            0 -> {
                fragment.viewModel?.filterTradeStatus = null
            }
            1 -> {
                fragment.viewModel?.filterTradeStatus = "0"
            }
            2 -> {
                fragment.viewModel?.filterTradeStatus = "1"
            }
            3 -> {
                fragment.viewModel?.filterTradeStatus = "2"
            }
        }
        fragment.viewModel?.refreshTradeList()
    }
}
