/*
 * Once a sort key is picked, opens a second menu asking for the direction and passes the key index
 * to TransOrderListener as its type.
 */
package com.brivovik.views.project

import com.brivovik.R
import com.brivovik.views.common.dialog.CommonFilterDialog

class TransSortMenuListener(private var fragment: ProjectFragment): (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == -1) {
            return
        }
        var title = ""
        if (it == 0) {
            title = fragment.requireContext().getString(R.string.s75)
        } else if (it == 1) {
            title = fragment.requireContext().getString(R.string.s76)
        }

        // These two labels are positions 0 and 1, which TransOrderListener turns into order values
        // 1 and 2.
        val menuList = listOf(
            fragment.requireContext().getString(R.string.s73),
            fragment.requireContext().getString(R.string.s74)
        )
        CommonFilterDialog(
            fragment.requireContext(),
            title,
            menuList,
            TransOrderListener(fragment, it)
        ).show()
    }
}
