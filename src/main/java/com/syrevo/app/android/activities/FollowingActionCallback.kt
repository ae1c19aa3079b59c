package com.syrevo.app.android.activities

// Callback that unfollows the astrologer at the given list position
internal class FollowingActionCallback(
    private val activity: FollowingActivity,
    private val position: Int,
    private val astroId: Int
) : () -> Unit {
    /**
     * Position and astroId are fixed when the callback is built, not looked up when it runs.
     */
    override fun invoke() {
        activity.unfollowUser(position, astroId)
    }
}
