/*
 * Defers a review submission. It holds rating, order, gift and astrologer details and, when
 * invoked, forwards them to activity.submitReview in that method's own parameter order, passing a
 * null orderId through unchanged.
 */
package com.syrevo.app.android

class SubmitReviewAction(
    private val ratings: Int,
    private val activity: BaseActivity,
    private val orderId: Int?,
    private val text: String,
    private val orderType: String,
    private val giftId: String,
    private val giftPrice: String,
    private val astrologerId: String,
    private val reviewSuccess: () -> Unit,
    private val fromCurrentOrder: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.submitReview(
            text,
            orderType,
            ratings,
            orderId,
            reviewSuccess,
            giftId,
            giftPrice,
            astrologerId,
            fromCurrentOrder
        )
    }
}
