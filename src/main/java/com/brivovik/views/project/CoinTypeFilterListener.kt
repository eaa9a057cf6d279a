package com.brivovik.views.project

class CoinTypeFilterListener(private var fragment: ProjectFragment): (String, String) -> Unit {
    override fun invoke(firstLevel: String, secondLevel: String) {
        // Both levels are set before a single refresh.
        fragment.viewModel?.setTransFilterMainCoinType(firstLevel)
        fragment.viewModel?.setTransFilterCoinType(secondLevel)
        fragment.viewModel?.refreshTrans()
    }
}
