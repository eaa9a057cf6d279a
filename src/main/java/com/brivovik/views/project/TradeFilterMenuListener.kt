/*
 * Handles the trade filter menu. Position 0 opens a status picker whose choice goes to
 * TradeStatusFilterListener, and every other position does nothing.
 */
package com.brivovik.views.project

import com.brivovik.R
import com.brivovik.views.common.dialog.CommonFilterDialog

class TradeFilterMenuListener(private var fragment: ProjectFragment): (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == 0) {
            // The order of these four labels must match the position-to-code table in
            // TradeStatusFilterListener, because that listener receives only the index.
            val menuList = listOf(
                fragment.requireContext().getString(R.string.str_all),
                fragment
                    .requireContext()
                    .getString(R.string.str_trade_unconfirm),
                fragment.requireContext()
                    .getString(R.string.str_success),
                fragment.requireContext()
                    .getString(R.string.str_trade_fail)
            )
            CommonFilterDialog(
                fragment.requireContext(),
                fragment.requireContext().getString(R.string.s70),
                menuList,
                TradeStatusFilterListener(fragment)
            ).show()
        }
    }
}
