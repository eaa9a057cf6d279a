/*
 * Tab click handler: clicking the version tab that is already selected does nothing, and any other
 * tab rebuilds the tabs through initVersionTab with the clicked index.
 */
package com.brivovik.views.card

import com.my.data.bean.EquityCard

internal class VersionTabSelectAction(
    private val selectedIndex: Int,
    private val clickedIndex: Int,
    private val fragment: CardFragment,
    private val equityCards: List<EquityCard>
) : () -> Unit {

    override fun invoke() {
        if (selectedIndex == clickedIndex) {
            return
        }
        fragment.initVersionTab(equityCards, clickedIndex)
    }
}
