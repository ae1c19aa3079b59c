/*
 * Passes an upcoming-item click, position then string, unchanged to
 * AllLivesActivity.onUpcomingItemClick.
 */
package com.syrevo.app.android.activities

class AllLivesStringLambda(private val activity: AllLivesActivity) : (Int, String) -> Unit {
    override operator fun invoke(p1: Int, p2: String) {
        activity.onUpcomingItemClick(p1, p2)
    }
}
