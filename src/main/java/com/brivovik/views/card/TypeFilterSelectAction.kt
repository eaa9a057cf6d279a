/*
 * Maps the type dialog pick to filterType and reloads the transactions. For example, index 3 sets
 * "4", and an index above 5 keeps the previous type but still refreshes.
 */
package com.brivovik.views.card

internal class TypeFilterSelectAction(
    private val fragment: CardFragment
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        when (index) {
            0 -> fragment.viewModel?.filterType = null
            1 -> fragment.viewModel?.filterType = "2"
            2 -> fragment.viewModel?.filterType = "1"
            3 -> fragment.viewModel?.filterType = "4"
            4 -> fragment.viewModel?.filterType = "6"
            5 -> fragment.viewModel?.filterType = "7"
        }
        fragment.viewModel?.refreshTrans()
    }
}
