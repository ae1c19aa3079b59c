/*
 * Resets the app's live session event to null, whatever Boolean it receives.
 */
package com.syrevo.app.android.activities

class ClearLiveStateLambda(private val activity: MainActivity) : (Boolean?) -> Unit {
    override fun invoke(isActive: Boolean?) {
        activity.app.liveSessionEvent.value = null
    }
}
