/*
 * Repeats loadAstrologerDetails with the flags captured at construction. AstrologerDetailsCallback
 * hands it to refreshAccessToken after a 401.
 */
package com.syrevo.app.android.activities

class RefreshOnResumeAction(private val activity: AstrologerDetailsActivity, private val isSwipeLoad: Boolean, private val isResumeRefresh: Boolean)
    : Function0<Unit> {
    override fun invoke() {
        activity.loadAstrologerDetails(isSwipeLoad, isResumeRefresh)
    }
}
