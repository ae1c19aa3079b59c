/*
 * Deferred reload of the blocked list that keeps whether the refresh came from a swipe.
 */
package com.syrevo.app.android.activities

class BlockedAstrologerRefreshLambda(
    private val activity: BlockedAstrologerActivity,
    private val isSwipe: Boolean
) : () -> Unit {
    override operator fun invoke() {
        activity.loadBlockedList(isSwipe)
    }
}
