/*
 * Opens the fragment's live session at the clicked position.
 */
package com.syrevo.app.android.ui.fragment.home

class PositionClickHandler(private val fragment: HomeFragment2) : (Int) -> Unit {

    override fun invoke(position: Int) {
        fragment.openLiveSession(position)
    }
}
