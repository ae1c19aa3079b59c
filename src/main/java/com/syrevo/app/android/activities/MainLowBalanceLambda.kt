/*
 * When invoked, records a low_balance_image_open event for the current user or visitor id.
 */
package com.syrevo.app.android.activities

class MainLowBalanceLambda(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() {
        activity.trackUserOrVisitorEvent(
            activity.userOrVisitorId,
            "low_balance_image_open"
        )
    }
}
