/*
 * Supplies the activity's default ViewModelProvider.Factory, read at each call rather than at
 * construction.
 */
package com.brivovik.views.card

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
