package com.brivovik.views.card

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Gives ViewModel creation the activity's default factory when called.
        return activity.defaultViewModelProviderFactory
    }
}
