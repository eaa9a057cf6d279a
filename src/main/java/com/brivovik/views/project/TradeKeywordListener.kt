/*
 * Sets the shared filterKeyword and reloads the trade list, not the transaction list.
 */
package com.brivovik.views.project

class TradeKeywordListener(private var fragment: ProjectFragment): (String) -> Unit {
    override fun invoke(it: String) {
        fragment.viewModel?.filterKeyword = it
        fragment.viewModel?.refreshTradeList()
    }
}
