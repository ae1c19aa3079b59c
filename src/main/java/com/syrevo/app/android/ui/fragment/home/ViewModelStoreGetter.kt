/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the Lazy on the first call.
 */
package com.syrevo.app.android.ui.fragment.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(private val owner : Lazy<ViewModelStoreOwner>) : ()-> ViewModelStore
{
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
