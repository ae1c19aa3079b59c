package com.syrevo.app.android.activities

/**
 * The claim button of a cashback row: claims the row at the tapped position.
 */
class CashbackPositionAction(private val activity: ClaimCashbackActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        ClaimCashbackActivity.onClaimClicked(activity, position)
    }
}
