/*
 * Calls the owner producer each time and returns that owner's ViewModelStore, so the owner is
 * resolved lazily.
 */
package com.brivovik.views.card

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
