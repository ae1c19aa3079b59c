/*
 * Action that opens the astrologer details screen for a given astrologer's data from the
 * free-astrologer activity.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.model.AstrologerData

class FreeAstrologerDataAction(
    private val activity: FreeAstrologerActivity
) : (AstrologerData) -> Unit {

    override fun invoke(data: AstrologerData) {
        FreeAstrologerActivity.openAstrologerDetails(activity, data)
    }
}
