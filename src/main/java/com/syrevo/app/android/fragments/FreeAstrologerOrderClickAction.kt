package com.syrevo.app.android.fragments

import com.syrevo.app.android.model.AstrologerData

/**
 * Order-button tap on a free astrologer card: passes the astrologer to the fragment's
 * startConsultation.
 */
class FreeAstrologerOrderClickAction(private val fragment: FreeAstrologerFragment) : (AstrologerData) -> Unit {
    override fun invoke(data: AstrologerData) {
        fragment.startConsultation(data)
    }
}
