package com.syrevo.app.android.activities

/**
 * Records the clicked list position on the activity through handlePositionClick.
 */
class FreeAstrologerIntHandler(private val activity: FreeAstrologerActivity) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        FreeAstrologerActivity.handlePositionClick(activity, position)
    }
}
