package com.syrevo.app.android.fragments

/**
 * Records the tapped card's position on the fragment through setMyClickPosition.
 */
class AstrologerIntCallback(private val fragment: FreeAstrologerFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.setMyClickPosition(position)
    }
}
