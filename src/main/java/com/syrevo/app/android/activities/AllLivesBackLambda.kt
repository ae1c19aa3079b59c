/*
 * Back-press action for AllLivesActivity: a root task is finished and removed, otherwise only the
 * upcoming-live list's adapter is detached.
 */
package com.syrevo.app.android.activities

class AllLivesBackLambda(private val activity: AllLivesActivity) : () -> Unit {
    override operator fun invoke() {
        if (activity.isTaskRoot) {
            activity.finishAndRemoveTask()
        } else {
            activity.binding?.rvUpcomingLive?.adapter = null
        }
    }
}
