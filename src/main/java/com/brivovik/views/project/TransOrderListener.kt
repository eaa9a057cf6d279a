/*
 * Applies a sort direction to either time or amount, chosen by type, and reloads transactions.
 */
package com.brivovik.views.project

class TransOrderListener(
    private var fragment: ProjectFragment,
    private var type: Int
): (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == -1) {
            return
        }
        // Both orders are reset first so that only one key is set. For example, type 1 with
        // position 0 gives time 2 and amount 1.
        fragment.viewModel?.filterTimeOrder = 2
        fragment.viewModel?.filterAmountOrder = -1
        // Any other type value keeps just the reset defaults.
        if (type == 0) {
            if (it == 0) {
                fragment.viewModel?.filterTimeOrder = 1
            } else if (it == 1) {
                fragment.viewModel?.filterTimeOrder = 2
            }
        } else if (type == 1) {
            if (it == 0) {
                fragment.viewModel?.filterAmountOrder = 1
            } else if (it == 1) {
                fragment.viewModel?.filterAmountOrder = 2
            }
        }
        fragment.viewModel?.refreshTrans()
    }
}
