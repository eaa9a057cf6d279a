/*
 * Maps the status dialog pick to filterStatus and reloads. Indices follow the list built in
 * TransFilterTypeSelectAction, and an index above 3 keeps the previous filter but still refreshes.
 */
package com.brivovik.views.card

internal class StatusFilterSelectAction(
    private val fragment: CardFragment
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        when (index) {
            0 -> fragment.viewModel?.filterStatus = null
            1 -> fragment.viewModel?.filterStatus = "2"
            2 -> fragment.viewModel?.filterStatus = "3"
            3 -> fragment.viewModel?.filterStatus = "1"
        }
        fragment.viewModel?.refreshTrans()
    }
}
