/*
 * Calls toggleLanguage with app's languageList, the fragment's selectedLangList and the given
 * integer; app must be set.
 */
package com.syrevo.app.android.ui.fragment.consult

class OnVideoPriceSelected(private val consultFragment: ConsultFragment) : Function1<Int, Unit> {
    override fun invoke(v: Int) {
        consultFragment.toggleLanguage(
            consultFragment.app!!.languageList,
            consultFragment.selectedLangList, v
        )
    }
}
