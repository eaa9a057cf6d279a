/*
 * Returns the activity's ViewModelStore, read at each call rather than at construction.
 */
package com.brivovik.views.card

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
