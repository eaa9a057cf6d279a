/*
 * Maps a transaction status menu position to the transFilterStatus code the view model filters on,
 * then reloads transactions.
 */
package com.brivovik.views.project

class TransStatusFilterListener(private var fragment: ProjectFragment): (Int) -> Unit {
    override fun invoke(it: Int) {
        // The codes are not in menu order: positions 1 to 6 give "0", "5", "1", "6", "7" and "2",
        // and position 0 clears the filter.
        when (it) {
            0 -> {
                fragment.viewModel?.transFilterStatus = null
            }
            1 -> {
                fragment.viewModel?.transFilterStatus = "0"
            }
            2 -> {
                fragment.viewModel?.transFilterStatus = "5"
            }
            3 -> {
                fragment.viewModel?.transFilterStatus = "1"
            }
            4 -> {
                fragment.viewModel?.transFilterStatus = "6"
            }
            5 -> {
                fragment.viewModel?.transFilterStatus = "7"
            }
            6 -> {
                fragment.viewModel?.transFilterStatus = "2"
            }
        }
        // -1 skips the reload. Any other unmatched value keeps the old status but still reloads.
        if (it != -1) {
            fragment.viewModel?.refreshTrans()
        }
    }
}
