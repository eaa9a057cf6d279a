/*
 * Dispatches the transaction toolbar. Position 0 opens a keyword search prefilled with the current
 * filterKeyword, 1 opens the filter menu and 2 opens the sort menu. Each dialog hands its result
 * to another listener in this package, and that listener finishes by reloading transactions.
 * Positions outside 0..2 do nothing.
 */
package com.brivovik.views.project

import com.brivovik.R
import com.brivovik.views.common.dialog.CommonFilterDialog
import com.brivovik.views.common.dialog.CommonSearchDialog

class TransFilterTypeListener(private var fragment: ProjectFragment): (Int) -> Unit{
    override fun invoke(it: Int) {

        if (it == 0) {
            CommonSearchDialog(
                fragment.requireContext(),
                fragment.viewModel?.filterKeyword,
                fragment.requireContext().getString(R.string.s102),
                FilterKeywordListener(fragment)
            ).show()
        } else if (it == 1) {
            // Index 0 leads to the status picker and index 1 to the coin picker in
            // TransFilterMenuListener.
            val menuList = listOf(
                fragment.requireContext().getString(R.string.str_status),
                fragment.requireContext().getString(R.string.str_coin)
            )
            CommonFilterDialog(
                fragment.requireContext(),
                fragment.requireContext().getString(R.string.str_name7),
                menuList,
                TransFilterMenuListener(fragment)
            ).show()
        } else if (it == 2) {
            // Index 0 sorts by time and index 1 by amount, because TransSortMenuListener passes
            // the index on as the order type.
            val menuList = listOf(
                fragment.requireContext().getString(R.string.s71),
                fragment.requireContext().getString(R.string.s72)
            )

            CommonFilterDialog(
                fragment.requireContext(),
                fragment.requireContext().getString(R.string.str_sort),
                menuList,
                TransSortMenuListener(fragment)
            ).show()
        }
    }
}
