/*
 * Handles the pick from the filter menu. Index 0 opens a dialog to filter by status or by
 * str_name58, handled by TransFilterTypeSelectAction, and any other index opens the sort dialog,
 * handled by SortOptionSelectAction. This step only builds the next dialog, and the view model
 * changes only at the end of the chain.
 */
package com.brivovik.views.card

import com.brivovik.R
import com.brivovik.views.common.dialog.CommonFilterDialog

internal class FilterOptionSelectAction(
    private val fragment: CardFragment
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (index == 0) {
            val dialogList: MutableList<String> = ArrayList()
            dialogList.add(fragment.requireContext().getString(R.string.str_status))
            dialogList.add(fragment.requireContext().getString(R.string.str_name58))
            CommonFilterDialog(
                fragment.requireContext(),
                fragment.requireContext().getString(R.string.str_name7),
                dialogList,
                TransFilterTypeSelectAction(fragment)
            ).show()
        } else {
            val dialogList: MutableList<String> = ArrayList()
            // The order of these entries fixes the index SortOptionSelectAction receives: s71
            // gives 0 and s72 gives 1.
            dialogList.add(fragment.requireContext().getString(R.string.s71))
            dialogList.add(fragment.requireContext().getString(R.string.s72))
            CommonFilterDialog(
                fragment.requireContext(),
                fragment.requireContext().getString(R.string.str_sort),
                dialogList,
                SortOptionSelectAction(fragment)
            ).show()
        }
    }
}
