/*
 * Stores a two-level coin-type choice in the view model and reloads the transaction list.
 */
package com.brivovik.views.project

class CoinTypeFilterListener(private var fragment: ProjectFragment): (String?, String?) -> Unit {
    override fun invoke(firstLevel: String?, secondLevel: String?) {
        fragment.viewModel?.transFilterMainCoinType = firstLevel
        fragment.viewModel?.transFilterCoinType = secondLevel
        // Runs after both fields are set, so the reload uses the new pair.
        fragment.viewModel?.refreshTrans()
    }
}
