package com.syrevo.app.android.fragments

/**
 * Action forwarding an int argument to [HomeFragment.onLiveSessionClick].
 */
class HomeFragmentIntAction(private val f: HomeFragment) : (Int) -> Unit {
    /**
     * Passes the int straight to onLiveSessionClick without any checks.
     */
    override fun invoke(p1: Int) {
        f.onLiveSessionClick(p1)
    }
}
