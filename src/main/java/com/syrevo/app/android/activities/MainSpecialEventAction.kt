package com.syrevo.app.android.activities

/**
 * Records "special_event_image_open" under the current user or visitor id.
 */
class MainSpecialEventAction(private val activity: MainActivity): Function0<Unit> {

    override fun invoke() {
        activity.trackUserOrVisitorEvent(activity.getUserOrVisitorId(), "special_event_image_open")
    }
}
