/*
 * Routes a filter-menu index to a dialog on the project fragment. Index 0 opens a keyword search
 * dialog, 1 opens a one-entry filter dialog and 2 opens a two-step sort chooser. The search and
 * filter results go to listener objects built from the fragment, while the sort path handles its
 * results inline. In the sort path, the first pick sets the second dialog's title, and the second
 * pick writes one of two order fields on the view model before the trade list is refreshed. Any
 * other index does nothing.
 */
package com.brivovik.views.project

import com.brivovik.R
import com.brivovik.views.common.dialog.CommonFilterDialog
import com.brivovik.views.common.dialog.CommonSearchDialog

class ProjectFragmentFilterSelector(
    private val fragment: ProjectFragment
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        when (index) {
            0 -> {
                // Seeds the search dialog with the view model's current keyword, which is null
                // when the view model is null.
                CommonSearchDialog(
                    fragment.requireContext(),
                    fragment.viewModel?.filterKeyword,
                    fragment.getString(R.string.s108),
                    TradeKeywordListener(fragment)
                ).show()
            }

            1 -> {
                // The list has a single entry, so this dialog offers only one choice.
                val statusList = listOf(fragment.requireContext().getString(R.string.str_status))
                CommonFilterDialog(
                    fragment.requireContext(),
                    fragment.requireContext().getString(R.string.str_name7),
                    statusList,
                    TradeFilterMenuListener(fragment)
                ).show()
            }

            2 -> {
                val orderList = listOf(
                    fragment.requireContext().getString(R.string.s71),
                    fragment.requireContext().getString(R.string.s72)
                )
                CommonFilterDialog(
                    fragment.requireContext(),
                    fragment.requireContext().getString(R.string.str_sort),
                    orderList
                ) { id ->
                    if (id == -1) {
                        // An id of -1 leaves the view model untouched and opens no second dialog.
                        return@CommonFilterDialog
                    }
                    // The first pick only chooses the second dialog's title, and both branches
                    // offer the same two sort entries.
                    val orderName = when (id) {
                        0 -> {
                            fragment.requireContext().getString(R.string.s75)
                        }

                        1 -> {
                            fragment.requireContext().getString(R.string.s76)
                        }

                        else -> {
                            ""
                        }
                    }
                    val sortList = listOf(
                        fragment.requireContext().getString(R.string.s73),
                        fragment.requireContext().getString(R.string.s74)
                    )
                    CommonFilterDialog(
                        fragment.requireContext(),
                        orderName,
                        sortList
                    ) { idSort ->
                        if (idSort == -1) {
                            return@CommonFilterDialog
                        }
                        // Both order fields are reset before the pick is applied, so only one
                        // field carries it. For example, id 1 with idSort 0 leaves filterTimeOrder
                        // at 2 and sets filterAmountOrder to 1.
                        fragment.viewModel?.filterTimeOrder = 2
                        fragment.viewModel?.filterAmountOrder = -1
                        when (id) {
                            0 -> {
                                when (idSort) {
                                    0 -> {
                                        fragment.viewModel?.filterTimeOrder = 1
                                    }

                                    1 -> {
                                        fragment.viewModel?.filterTimeOrder = 2
                                    }
                                }
                            }

                            1 -> {
                                when (idSort) {
                                    0 -> {
                                        fragment.viewModel?.filterAmountOrder = 1
                                    }

                                    1 -> {
                                        fragment.viewModel?.filterAmountOrder = 2
                                    }
                                }
                            }
                        }
                        // The refresh runs only after a second pick other than -1, once the order
                        // fields are set.
                        fragment.viewModel?.refreshTradeList()
                    }.show()
                }.show()
            }
        }
    }
}
