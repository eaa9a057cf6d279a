/*
 * Opens the value dialog for the filter dimension picked earlier. Index 0 lists transaction
 * statuses for StatusFilterSelectAction, and any other index lists transaction types for
 * TypeFilterSelectAction. Each entry's position is the index the next handler receives, so these
 * lists and the when branches in those handlers must keep the same order.
 */
package com.brivovik.views.card

import com.brivovik.R
import com.brivovik.views.common.dialog.CommonFilterDialog

internal class TransFilterTypeSelectAction(
    private val fragment: CardFragment
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        if (index == 0) {
            val dialogList: MutableList<String> = ArrayList()
            // In StatusFilterSelectAction, str_all maps to null, str_success to "2",
            // str_trade_fail to "3" and str_call_type_unconfirm to "1".
            dialogList.add(fragment.requireContext().getString(R.string.str_all))
            dialogList.add(fragment.requireContext().getString(R.string.str_success))
            dialogList.add(fragment.requireContext().getString(R.string.str_trade_fail))
            dialogList.add(fragment.requireContext().getString(R.string.str_call_type_unconfirm))
            CommonFilterDialog(
                fragment.requireContext(),
                fragment.requireContext().getString(
                    R.string.common_filter_title,
                    fragment.requireContext().getString(R.string.str_status)
                ),
                dialogList,
                StatusFilterSelectAction(fragment)
            ).show()
        } else {
            val dialogList: MutableList<String> = ArrayList()
            // Position 0 (str_all) clears filterType to null, and positions 1 to 5 map to "2",
            // "1", "4", "6" and "7" in that order.
            dialogList.add(fragment.requireContext().getString(R.string.str_all))
            dialogList.add(fragment.requireContext().getString(R.string.card_type_change))
            dialogList.add(fragment.requireContext().getString(R.string.card_type_trade))
            dialogList.add(fragment.requireContext().getString(R.string.card_type_refund))
            dialogList.add(fragment.requireContext().getString(R.string.card_type_sys_recharge))
            dialogList.add(fragment.requireContext().getString(R.string.card_type_sys_decute))
            CommonFilterDialog(
                fragment.requireContext(),
                fragment.requireContext().getString(
                    R.string.common_filter_title,
                    fragment.requireContext().getString(R.string.str_name58)
                ),
                dialogList,
                TypeFilterSelectAction(fragment)
            ).show()
        }
    }
}
