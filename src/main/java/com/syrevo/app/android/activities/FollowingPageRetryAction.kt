/*
 * Retries by asking the following activity to load its next page.
 */
package com.syrevo.app.android.activities

class FollowingPageRetryAction(private val activity: FollowingActivity) : () -> Unit {
    override fun invoke() {
        activity.loadNextPage()
    }
}
