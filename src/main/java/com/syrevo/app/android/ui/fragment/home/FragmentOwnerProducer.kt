/*
 * Returns the HomeFragment2 it was built with, typed as a plain Fragment, on every call.
 */
package com.syrevo.app.android.ui.fragment.home

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(owner: HomeFragment2) : ()-> Fragment{
    private val owner: Fragment = owner

    override fun invoke(): Fragment
    {
        return owner
    }
}
