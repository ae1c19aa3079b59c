/*
 * Wraps the home fragment as a function value, forwarding each astrologer click's position, data
 * and contact mode unchanged to its action handler.
 */
package com.syrevo.app.android.ui.fragment.home

import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.utilities.ContactMode

class AstrologerItemClickHandler(private val fragment: HomeFragment2) :
    (Int, AstrologerData, ContactMode) -> Unit {
    override fun invoke(position: Int, data: AstrologerData, mode: ContactMode) {
        fragment.handleAstrologerAction(position, data, mode)
    }
}
