/*
 * Deferred action that, when invoked, logs a special-event image open for the current user or
 * visitor id.
 */
package com.syrevo.app.android.activities

class MainSpecialEventAction(private val activity: MainActivity): Function0<Unit> {

    override fun invoke() {
        activity.trackUserOrVisitorEvent(activity.userOrVisitorId, "special_event_image_open")
    }
}
