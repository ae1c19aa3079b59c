/*
 * Forwards a retry to AstrologerDetailsActivity.loadAstrologerPosts for the held activity.
 */
package com.syrevo.app.android.activities

class AstrologerPostsRetryAction(val activity: AstrologerDetailsActivity) : () -> Unit {
    override operator fun invoke() {
        AstrologerDetailsActivity.loadAstrologerPosts(activity)
    }
}
