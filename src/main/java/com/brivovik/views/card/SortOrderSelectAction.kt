/*
 * Sets the sort order for the chosen key and reloads the transactions. Both fields are reset
 * first, so a key that was not chosen goes back to its default. For example, type 1 with index 0
 * ends with filterTimeOrder 2 and filterAmountOrder 1.
 */
package com.brivovik.views.card

internal class SortOrderSelectAction(
    private val fragment: CardFragment,
    private val type: Int
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        fragment.viewModel?.filterTimeOrder = 2
        fragment.viewModel?.filterAmountOrder = -1
        if (type == 0) {
            when (index) {
                0 -> fragment.viewModel?.filterTimeOrder = 1
                1 -> fragment.viewModel?.filterTimeOrder = 2
            }
        } else if (type == 1) {
            when (index) {
                0 -> fragment.viewModel?.filterAmountOrder = 1
                1 -> fragment.viewModel?.filterAmountOrder = 2
            }
        }
        fragment.viewModel?.refreshTrans()
    }
}
