/*
 * Forwards the integer to selectSkill with app's skillList; app must be non-null.
 */
package com.syrevo.app.android.ui.fragment.consult

class OnCallPriceSelected(private val consultFragment: ConsultFragment) : Function1<Int, Unit> {
    override fun invoke(event: Int) {
        consultFragment.selectSkill(consultFragment.app!!.skillList, event)
    }
}
