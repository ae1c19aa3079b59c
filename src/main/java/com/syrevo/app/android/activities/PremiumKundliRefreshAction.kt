package com.syrevo.app.android.activities

/**
 * Token-refresh retry of a premium kundli orders next-page load (PremiumKundliOrdersCallback, 401).
 */
class PremiumKundliRefreshAction(private val activity: PremiumKundliOrdersActivity) : () -> Unit {
    override fun invoke() {
        activity.loadNextPage()
    }
}
