/*
 * Handles the transaction filter menu: position 0 opens a status picker and position 1 opens a
 * coin-type picker. Each picker's listener writes its choice into the view model and reloads
 * transactions. Other positions do nothing.
 */
package com.brivovik.views.project

import com.brivovik.R
import com.brivovik.views.common.dialog.CommonCoinTypeFilterDialog
import com.brivovik.views.common.dialog.CommonFilterDialog

class TransFilterMenuListener(private var fragment: ProjectFragment): (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == 0) {
            // These are seven labels in this order. TransStatusFilterListener maps each index 0..6
            // to a code, so reordering or adding labels needs a matching change there.
            val menuList = listOf(
                fragment.requireContext().getString(R.string.str_all),
                fragment.requireContext().getString(R.string.s66),
                fragment.requireContext()
                    .getString(R.string.str_coorperate_will_sign),
                fragment.requireContext().getString(R.string.s67),
                fragment.requireContext().getString(R.string.str_name203),
                fragment.requireContext()
                    .getString(R.string.str_call_type_fail),
                fragment.requireContext()
                    .getString(R.string.str_coorperate_rejected)
            )
            CommonFilterDialog(
                fragment.requireContext(),
                fragment.requireContext().getString(R.string.s70),
                menuList,
                TransStatusFilterListener(fragment)
            ).show()
        } else if (it == 1) {
            // The coin dialog reports two levels, which CoinTypeFilterListener handles.
            CommonCoinTypeFilterDialog(
                fragment.requireContext(),
                CoinTypeFilterListener(fragment)
            ).show()
        }
    }
}
