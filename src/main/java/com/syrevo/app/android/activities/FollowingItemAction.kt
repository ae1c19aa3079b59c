/*
 * Forwards a tapped item's user id and action string to FollowingActivity.handleItemAction as a
 * two-argument callback.
 */
package com.syrevo.app.android.activities

class FollowingItemAction(private val activity: FollowingActivity) : (Int, String) -> Unit {
    override fun invoke(userId: Int, action: String) {
        FollowingActivity.handleItemAction(activity, userId, action)
    }
}
