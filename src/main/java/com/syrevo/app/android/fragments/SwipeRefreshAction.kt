package com.syrevo.app.android.fragments

/**
 * Forwards the swipe-refresh flag to [AccountFragment.fetchUserProfile].
 */
class SwipeRefreshAction(private val fragment: AccountFragment, private val swipeRefresh: Boolean) : () -> Unit {
    /**
     * The flag is fixed at construction and sent on every invocation.
     */
    override fun invoke() {
        fragment.fetchUserProfile(swipeRefresh)
    }
}
