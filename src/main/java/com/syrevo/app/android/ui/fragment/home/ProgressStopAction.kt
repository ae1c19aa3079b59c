/*
 * Wraps the fragment's onApiCallFinished as a no-argument function value.
 */
package com.syrevo.app.android.ui.fragment.home

class ProgressStopAction(private val homeFragment: HomeFragment2) : () -> Unit {
    override operator fun invoke() {
        homeFragment.onApiCallFinished()
    }
}
