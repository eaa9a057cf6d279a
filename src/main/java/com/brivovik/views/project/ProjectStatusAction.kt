/*
 * Callback that calls projectStatus on the fragment's view model with fixed arguments.
 */
package com.brivovik.views.project

class ProjectStatusAction(private var fragment: ProjectFragment): () -> Unit {
    override fun invoke() {
        fragment.viewModel?.projectStatus(-1, null, null)
    }
}
