/*
 * Adapts a four-argument gift callback to a method on the activity.
 */
package com.syrevo.app.android.activities

// Forwards the selected values to AstrologerDetailsActivity.setGiftSelection.
class GiftSelectionCallback(
    private val activity: AstrologerDetailsActivity,
) : (String, String, String, Int) -> Unit {
    override fun invoke(productId: String, giftId: String, amount: String, defaultProperty: Int) {
        // The fourth callback argument becomes the first, matching the parameter order of
        // setGiftSelection.
        activity.setGiftSelection(defaultProperty, productId, giftId, amount)
    }
}
