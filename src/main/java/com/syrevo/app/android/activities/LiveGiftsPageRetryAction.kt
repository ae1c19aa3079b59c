package com.syrevo.app.android.activities

/**
 * Action that makes [LiveGiftsOrdersActivity] load its next page.
 */
class LiveGiftsPageRetryAction(
    private val activity: LiveGiftsOrdersActivity
) : () -> Unit {

    override fun invoke() {
        activity.loadNextPage()
    }
}
