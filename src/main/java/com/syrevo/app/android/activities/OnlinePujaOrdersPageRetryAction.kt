/*
 * Retries paging by asking OnlinePujaOrdersActivity to load its next page.
 */
package com.syrevo.app.android.activities

class OnlinePujaOrdersPageRetryAction(private val activity: OnlinePujaOrdersActivity) : Function0<Unit> {
    override fun invoke() {
        activity.loadNextPage()
    }
}
