/*
 * Callback that makes the fragment's view model call getApiKey with fixed arguments.
 */
package com.brivovik.views.project

class ApiKeyRefreshAction(private var fragment: ProjectFragment): () -> Unit {
    override fun invoke() {
        fragment.viewModel?.getApiKey(null, null, -1)
    }
}
