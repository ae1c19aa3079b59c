/*
 * Hands the received integer unchanged to the fragment's setChatFragmentPosition.
 */
package com.syrevo.app.android.ui.fragment.consult

class OnSortOptionChanged(private val consultFragment: ConsultFragment) : Function1<Int, Unit> {
    override fun invoke(event: Int) {
        consultFragment.setChatFragmentPosition(event)
    }
}
