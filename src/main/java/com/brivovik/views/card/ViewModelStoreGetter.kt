package com.brivovik.views.card

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Ties ViewModels to this activity's store, so they live as long as it does.
        return activity.viewModelStore
    }
}
