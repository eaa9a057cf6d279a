package com.brivovik.views.project

class TradeStatusFilterListener(private var fragment: ProjectFragment): (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == -1) {
            return
        }
        // Index follows TradeFilterMenuListener's list order; 0 clears the filter. Unmatched
        // indices still refresh.
        when (it) {
            0 -> {
                fragment.viewModel?.setFilterTradeStatus(null)
            }
            1 -> {
                fragment.viewModel?.setFilterTradeStatus("0")
            }
            2 -> {
                fragment.viewModel?.setFilterTradeStatus("1")
            }
            3 -> {
                fragment.viewModel?.setFilterTradeStatus("2")
            }
        }
        fragment.viewModel?.refreshTradeList()
    }
}
