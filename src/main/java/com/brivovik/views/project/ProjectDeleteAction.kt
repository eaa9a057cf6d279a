/*
 * Callback that calls projectDelete on the fragment's view model with fixed arguments; it does
 * nothing if viewModel is null.
 */
package com.brivovik.views.project

class ProjectDeleteAction(private var fragment: ProjectFragment): () -> Unit {
    override fun invoke() {
        fragment.viewModel?.projectDelete(-1, null, null)
    }
}
