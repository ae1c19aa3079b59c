package com.syrevo.app.android.activities

class RefreshAstrologerDetailsAction(
    private val activity: AstrologerDetailsActivity,
) : () -> Unit {
    override fun invoke() {
        // Behaves exactly like RefreshAstrologerAction: both call fetchWalletBalance2.
        activity.fetchWalletBalance2()
    }
}
