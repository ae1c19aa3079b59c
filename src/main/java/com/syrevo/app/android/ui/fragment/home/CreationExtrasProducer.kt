/*
 * Supplies the CreationExtras for a ViewModel lookup from a lazily resolved store owner.
 */
package com.syrevo.app.android.ui.fragment.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras
{
    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras
    {
        val extrasProducer = extrasProducer
        return if (extrasProducer != null) {
            extrasProducer()
        } else {
            // Reading owner.value resolves the Lazy on the first call; later calls get the same
            // owner back.
            val owner = owner.value
            // An owner with a default factory supplies its own default extras; any other owner
            // gets CreationExtras.Empty.
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
