package com.syrevo.app.android.activities

class RefreshAstrologerDetailsAction(
    private val activity: AstrologerDetailsActivity,
) : () -> Unit {
    override fun invoke() {
        activity.fetchWalletBalance2()
    }
}
