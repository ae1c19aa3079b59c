package com.syrevo.app.android.activities

class RefreshAstrologerAction(
    private val activity: AstrologerDetailsActivity,
) : () -> Unit {
    override fun invoke() {
        // Behaves exactly like RefreshAstrologerDetailsAction: both call fetchWalletBalance2.
        activity.fetchWalletBalance2()
    }
}
