package com.syrevo.app.android.activities

/**
 * Token-refresh retry of a premium kundli orders first-page load
 * (PremiumKundliOrdersFirstPageCallback, 401), with the same swipe flag.
 */
class PremiumKundliSwipeRefreshAction(
    private val activity: PremiumKundliOrdersActivity,
    private val isSwipe: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.loadOrders(isSwipe)
    }
}
