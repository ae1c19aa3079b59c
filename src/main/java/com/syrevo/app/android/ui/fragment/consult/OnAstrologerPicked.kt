/*
 * Passes each astrologer it receives to the fragment's handleAstrologerClick, adding no logic.
 */
package com.syrevo.app.android.ui.fragment.consult

import com.syrevo.app.android.model.AstrologerData

class OnAstrologerPicked(private val consultFragment: ConsultFragment) : Function1<AstrologerData, Unit> {
    override fun invoke(event: AstrologerData) {
        consultFragment.handleAstrologerClick(event)
    }
}
