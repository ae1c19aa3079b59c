/*
 * Passes the integer, app's expertiseList and the fragment's selectedExpertList to
 * toggleExpertise; a null app throws.
 */
package com.syrevo.app.android.ui.fragment.consult

class OnChatPriceSelected(private val consultFragment: ConsultFragment) : Function1<Int, Unit> {
    override fun invoke(event: Int) {
        consultFragment.toggleExpertise(
            consultFragment.app!!.expertiseList,
            consultFragment.selectedExpertList, event
        )
    }
}
