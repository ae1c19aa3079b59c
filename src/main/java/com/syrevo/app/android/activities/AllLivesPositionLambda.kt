/*
 * Passes a clicked list position unchanged to AllLivesActivity.signInAndJoin.
 */
package com.syrevo.app.android.activities

class AllLivesPositionLambda(private val activity: AllLivesActivity) : (Int) -> Unit {
    override operator fun invoke(p1: Int) {
        activity.signInAndJoin(p1)
    }
}
