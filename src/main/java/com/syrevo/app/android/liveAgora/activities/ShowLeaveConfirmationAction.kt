/*
 * A () -> Unit wrapper that shows the activity's leave confirmation.
 */
package com.syrevo.app.android.liveAgora.activities

class ShowLeaveConfirmationAction(
    private val activity: NewLiveActivity,
) : () -> Unit {
    override fun invoke() {
        activity.showLeaveConfirmation()
    }
}
