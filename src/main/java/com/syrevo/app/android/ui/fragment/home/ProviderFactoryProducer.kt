/*
 * Chooses the ViewModelProvider.Factory for a lookup from a lazily resolved owner, with the
 * fragment as fallback.
 */
package com.syrevo.app.android.ui.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ProviderFactoryProducer(fragment : HomeFragment2,
    private val owner: Lazy<ViewModelStoreOwner>
) : ()-> ViewModelProvider.Factory
{
    private val fragment : Fragment = fragment

    override fun invoke(): ViewModelProvider.Factory
    {
        // An owner with a default factory supplies that factory; any other owner falls back to the
        // fragment's own default factory.
        val owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }
}
