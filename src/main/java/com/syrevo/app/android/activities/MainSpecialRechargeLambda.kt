/*
 * When invoked, records a special_recharge_image_open event against the current user or visitor
 * id.
 */
package com.syrevo.app.android.activities

class MainSpecialRechargeLambda(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() {
        activity.trackUserOrVisitorEvent(
            activity.userOrVisitorId,
            "special_recharge_image_open"
        )
    }
}
