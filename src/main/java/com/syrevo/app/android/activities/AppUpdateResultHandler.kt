/*
 * Reacts to a Play Core update check result. It starts either a flexible or an immediate update
 * flow on the activity, and does so only when an update is available.
 */
package com.syrevo.app.android.activities

class AppUpdateResultHandler(private val activity: MainActivity, private val isFlexible: Boolean) : (com.google.android.play.core.appupdate.AppUpdateInfo) -> Unit {
    override fun invoke(update: com.google.android.play.core.appupdate.AppUpdateInfo) {
        // Only updateAvailability() == 2 (UPDATE_AVAILABLE) is acted on; any other value is ignored.
        if (update.updateAvailability() == 2) {
            if (isFlexible) {
                // The listener is registered before the flexible flow starts, so install-state
                // changes reach the activity.
                activity.appUpdateManager?.registerListener(activity.installStateListener)
                activity.handleFlexibleUpdate(update)
            } else {
                activity.handleImmediateUpdate(update)
            }
        }
    }
}
