/*
 * Deferred action that, when invoked after a token refresh, requests the next page of live call
 * orders again.
 */
package com.syrevo.app.android.activities

class LiveCallOrdersPageRetryAction(
    val activity: LiveCallOrdersActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.fetchNextPage()
    }
}
