/*
 * Reloads the astrologer's reviews; it serves as the retry after a token refresh.
 */
package com.syrevo.app.android.activities

class RetryReviewsAction(private val activity: AstrologerDetailsActivity) :
    () -> Unit {
    override fun invoke() {
        AstrologerDetailsActivity.loadAstrologerReviews(activity)
    }
}
