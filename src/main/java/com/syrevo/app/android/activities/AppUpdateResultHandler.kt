package com.syrevo.app.android.activities

class AppUpdateResultHandler(private val activity: MainActivity, private val isFlexible: Boolean) : (com.google.android.play.core.appupdate.a) -> Unit {
    override fun invoke(update: com.google.android.play.core.appupdate.a) {
        // Only a() == 2 is acted on; any other value is ignored.
        if (update.a() == 2) {
            if (isFlexible) {
                // Only the flexible path passes installStateListener before continuing.
                activity.appUpdateManager?.c(activity.installStateListener)
                activity.handleFlexibleUpdate(update)
            } else {
                activity.handleImmediateUpdate(update)
            }
        }
    }
}
