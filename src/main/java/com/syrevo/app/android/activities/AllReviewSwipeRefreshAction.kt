package com.syrevo.app.android.activities

/**
 * Reloads the first page of reviews after a token refresh, keeping the swipe flag of the request
 * that got the 401.
 */
internal class AllReviewSwipeRefreshAction(private val activity: AllReviewActivity, private val isSwipe: Boolean) : () -> Unit {
    override fun invoke() {
        activity.loadReviews(isSwipe)
    }
}
