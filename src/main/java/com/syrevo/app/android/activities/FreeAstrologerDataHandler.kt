/*
 * Passes the selected AstrologerData, with the owning activity, to
 * FreeAstrologerActivity.handleAstrologerSelection.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.model.AstrologerData

class FreeAstrologerDataHandler(private val activity: FreeAstrologerActivity) : Function1<AstrologerData, Unit> {
    override fun invoke(data: AstrologerData) {
        FreeAstrologerActivity.handleAstrologerSelection(activity, data)
    }
}
