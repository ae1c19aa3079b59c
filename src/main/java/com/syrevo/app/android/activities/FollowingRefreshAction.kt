/*
 * Callable that reloads the following list, passing on whether a swipe triggered it.
 */
package com.syrevo.app.android.activities

class FollowingRefreshAction(private val activity: FollowingActivity, private val isSwipe: Boolean) :
    () -> Unit {
    override fun invoke() {
        activity.fetchFollowingList(isSwipe)
    }
}
