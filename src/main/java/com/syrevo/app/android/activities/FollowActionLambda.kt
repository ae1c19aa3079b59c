/*
 * A no-argument function that, when invoked, passes its stored string to the activity's
 * followUnfollow.
 */
package com.syrevo.app.android.activities

class FollowActionLambda(private val activity: AstrologerDetailsActivity, private val  followUnfollow: String) : Function0<Unit> {
    override fun invoke() {
        activity.followUnfollow(followUnfollow)
    }
}
