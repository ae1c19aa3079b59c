package com.syrevo.app.android.activities

/**
 * Token-refresh retry of a premium kundli orders next-page load (PremiumKundliOrdersCallback, 401).
 */
class PremiumKundliPageRetryAction(private val activity: PremiumKundliOrdersActivity) : () -> Unit {
    override fun invoke() {
        activity.loadNextPage()
    }
}
