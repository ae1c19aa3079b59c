/*
 * Passes each astrologer it is given to the fragment's openAstrologerDetails, with no checks of
 * its own.
 */
package com.syrevo.app.android.ui.fragment.consult

import com.syrevo.app.android.model.AstrologerData

class OnAstrologerSelected(private val consultFragment: ConsultFragment) : Function1<AstrologerData, Unit> {
    override fun invoke(event: AstrologerData) {
        consultFragment.openAstrologerDetails(event)
    }
}
