package com.syrevo.app.android.fragments

import com.syrevo.app.android.model.AstrologerData

/**
 * Item tap on a free astrologer card: passes the astrologer to the fragment's
 * openAstrologerDetails.
 */
class FreeAstrologerItemClickAction(private val fragment: FreeAstrologerFragment) : (AstrologerData) -> Unit {
    override fun invoke(data: AstrologerData) {
        fragment.openAstrologerDetails(data)
    }
}
