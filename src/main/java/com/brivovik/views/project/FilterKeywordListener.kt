/*
 * Saves the search text as the view model's keyword and reloads transactions with it.
 */
package com.brivovik.views.project

class FilterKeywordListener(private var fragment: ProjectFragment): (String) -> Unit {
    override fun invoke(it: String) {
        fragment.viewModel?.filterKeyword = it
        fragment.viewModel?.refreshTrans()
    }
}
