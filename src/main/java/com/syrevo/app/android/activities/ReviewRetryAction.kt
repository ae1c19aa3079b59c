/*
 * Retry hook that makes the reviews screen fetch its next page.
 */
package com.syrevo.app.android.activities

internal class ReviewRetryAction(private val activity: AllReviewActivity) : () -> Unit {
    override fun invoke() {
        activity.fetchNextPage()
    }
}
