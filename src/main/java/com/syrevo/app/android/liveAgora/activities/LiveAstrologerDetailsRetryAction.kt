/*
 * Function object that, when invoked, re-runs fetchAstrologerDetails with the stored astrologer id
 * and login flag.
 */
package com.syrevo.app.android.liveAgora.activities

class LiveAstrologerDetailsRetryAction(private val activity:NewLiveActivity, private val astrologerID:String, val loggedIn:Boolean) : () -> Unit {
    override fun invoke() {
        activity.fetchAstrologerDetails(astrologerID, loggedIn)
    }
}
