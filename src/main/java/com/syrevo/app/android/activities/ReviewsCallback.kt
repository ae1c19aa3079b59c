/*
 * Handles the response to the astrologer-reviews request and fills the review section of
 * AstrologerDetailsActivity. A 401 triggers a token refresh that retries the load through
 * RetryReviewsAction. A 200 with success rebuilds the activity's review list and shows or hides
 * the count, view-all and recommendation views by review count, while other codes show the parsed
 * server error. On failure, a dialog appears only for timeouts. The class mutates the activity's
 * reviewList, allReviewList and reviewAdapter directly.
 */
package com.syrevo.app.android.activities

import com.library.extensions.gone
import com.library.extensions.invisible
import com.library.extensions.visible
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.R
import com.syrevo.app.android.model.ReviewModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.ErrorReporter
import java.math.BigDecimal
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewsCallback(private val mContext: AstrologerDetailsActivity) : Callback<ReviewModel> {
    override fun onFailure(
        call: Call<ReviewModel>,
        t: Throwable
    ) {
        // Skips UI work once the activity is finishing; failures other than SocketTimeoutException
        // produce no message.
        if (!mContext.isFinishing) {
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(mContext.mContext)
            }
        }
    }

    override fun onResponse(
        call: Call<ReviewModel>,
        response: Response<ReviewModel>
    ) {
        if (response.code() == 401)
            mContext.refreshAccessToken("astrologer_reviews", RetryReviewsAction(mContext))
        else {
            when (response.code()) {
                // Only a 200 updates the views; a null body or success false leaves them as they
                // were.
                200 -> {
                    val reviewModel = response.body() as ReviewModel?
                    if (reviewModel != null) {
                        if (reviewModel.success) {
                            mContext.reviewList.clear()
                            val aggregate = reviewModel.aggregateRateData
                            val reviewCount = aggregate?.reviewCount ?: 0
                            // A missing aggregate counts as zero reviews, which hides both the
                            // view-all link and the whole review group.
                            if (reviewCount <= 0) {
                                mContext.binding.tvViewAllReviews.gone()
                                mContext.binding.groupReview.gone()
                            } else {
                                mContext.binding.tvTotalReviews.text =
                                    String.format(
                                        mContext.getString(R.string.based_on_reviews_text),
                                        aggregate?.reviewCount
                                    )
                                mContext.binding.rvReviews.visible()
                                mContext.binding.tvTotalReviews.visible()
                                // Reviews with text go straight into reviewList and those without
                                // text into allReviewList. The addAll that follows appends
                                // allReviewList after them, so written reviews are listed first.
                                reviewModel.data!!.forEach { item ->
                                    if (item.description == null || item.description == "") {
                                        mContext.allReviewList?.add(item)
                                    } else {
                                        mContext.reviewList?.add(item)
                                    }
                                }
                                mContext.reviewList?.addAll(mContext.allReviewList!!)
                                mContext.reviewAdapter?.notifyDataSetChanged()
                                // Ten or more reviews show the link; with fewer, the link is made
                                // invisible, which keeps its layout space, unlike the gone used
                                // for zero reviews.
                                if ((reviewModel.aggregateRateData?.reviewCount ?: 0) >= 10) {
                                    mContext.binding.tvViewAllReviews.visible()
                                    // The link opens all reviews in AllReviewActivity.
                                    mContext.binding.tvViewAllReviews.setOnClickListener(
                                        AstrologerClickListener(mContext, 16)
                                    )
                                } else {
                                    mContext.binding.tvViewAllReviews.invisible()
                                }
                                // With at least 250 reviews, the rating out of 5 is shown as a
                                // percentage. A ratingValue of 4.3 gives 4.3 / 5 × 100 = 86, shown
                                // as 86%, and 4.27 gives 85.4, which rounds to 85.
                                if ((reviewModel.aggregateRateData?.reviewCount ?: 0) >= 250) {
                                    val divisor =
                                        BigDecimal(reviewModel.aggregateRateData?.ratingValue.toString())
                                    val dividend = BigDecimal.valueOf(5)
                                    val quotient =
                                        divisor.divide(dividend).multiply(BigDecimal.valueOf(100))
                                    val percentage = Math.round(quotient.toDouble()).toInt()
                                    mContext.binding.tvRecommendPercent.text =
                                        "$percentage%"
                                    mContext.binding.tvRecommendMessage.text =
                                        String.format(
                                            mContext.getString(R.string.astrologer_survey_message_text),
                                            "$percentage%",
                                            mContext.astroName
                                        )

                                    mContext.binding.clRecommencedView.visible()
                                } else {
                                    mContext.binding.clRecommencedView.gone()
                                }
                                mContext.binding.groupReview.visible()
                            }
                        }
                    }
                }
                else -> {
                    if (!mContext.isFinishing) {
                        // The raw error body, the request URL and the status code are turned into
                        // a payload whose message becomes the alert text.
                        val errModel = response.errorBody()
                        val errPayload = AndroidHelpers.parseHttpError(
                            response,
                            ErrorReporter,
                            errModel?.string().toString(),
                            AndroidHelpers.requestUrl(response),
                            response.code()
                        )
                        mContext.showAlert(
                            errPayload.message
                        )
                    }
                }
            }
        }
    }
}
