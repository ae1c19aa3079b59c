/*
 * Delegates to a FragmentOwnerProducer, so each call returns that producer's fragment as the
 * ViewModelStoreOwner.
 */
package com.syrevo.app.android.ui.fragment.home

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(ownerProducer : FragmentOwnerProducer) : ()-> ViewModelStoreOwner {
    private val ownerProducer : ()-> ViewModelStoreOwner = ownerProducer

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
