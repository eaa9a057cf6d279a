/*
 * Opens the sort direction dialog for the sort key picked before, titled s75 for index 0 and s76
 * for index 1, with an empty title otherwise. The key index goes to SortOrderSelectAction, and s73
 * and s74 become its order index 0 and 1.
 */
package com.brivovik.views.card

import com.brivovik.R
import com.brivovik.views.common.dialog.CommonFilterDialog

internal class SortOptionSelectAction(
    private val fragment: CardFragment
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        val title = if (index == 0) {
            fragment.requireContext().getString(R.string.s75)
        } else if (index == 1) {
            fragment.requireContext().getString(R.string.s76)
        } else {
            ""
        }
        val dialogList = mutableListOf(
            fragment.requireContext().getString(R.string.s73),
            fragment.requireContext().getString(R.string.s74)
        )
        CommonFilterDialog(
            fragment.requireContext(),
            title,
            dialogList,
            SortOrderSelectAction(fragment, index)
        ).show()
    }
}
