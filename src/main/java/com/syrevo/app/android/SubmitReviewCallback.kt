/*
 * Handles the reply to a review submission. A 401 refreshes the token and replays the submission
 * through SubmitReviewAction, built from the constructor fields. A successful 200 either offers
 * the gift or shows the server message, then schedules the chat service stop. Other status codes
 * show a parsed HTTP error, and UI work is skipped once the activity is finishing.
 */
package com.syrevo.app.android

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.syrevo.app.android.model.AddReviewModel
import com.syrevo.app.android.services.ChatEndService
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.LogHolder
import java.net.SocketTimeoutException
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitReviewCallback(
    private val ratings: Int,
    private val activity: BaseActivity,
    private val orderId: Int?,
    private val giftId: String,
    private val giftPrice: String,
    private val astrologerId: String,
    private val text: String,
    private val orderType: String,
    private val reviewSuccess: () -> Unit,
    private val fromCurrentOrder: Boolean,
) : Callback<AddReviewModel> {

    /**
     * Only a socket timeout gets a dialog; any other failure just closes the progress dialog.
     */
    override fun onFailure(call: Call<AddReviewModel>, t: Throwable) {
        if (!activity.isFinishing) {
            activity.dismissProgressDialog()
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(activity.getContextBase())
            }
        }
    }

    override fun onResponse(call: Call<AddReviewModel>, response: Response<AddReviewModel>) {
        // Expired session: refresh the token and submit the review again
        if (response.code() == 401) {
            // The argument order differs from this class's constructor: text and orderType come
            // before giftId, giftPrice and astrologerId.
            activity.refreshAccessToken(
                "add_review",
                SubmitReviewAction(
                    ratings,
                    activity,
                    orderId,
                    text,
                    orderType,
                    giftId,
                    giftPrice,
                    astrologerId,
                    reviewSuccess,
                    fromCurrentOrder
                )
            )
            // Returning here keeps the 401 out of the when below, whose else branch would
            // otherwise also show an error alert.
            return
        }
        when (response.code()) {
            200 -> {
                val rm = response.body()
                if (!activity.isFinishing) {
                    activity.dismissProgressDialog()
                    // success is compared as text, so only the exact string "true" counts; a null
                    // body or null success goes to the else branch.
                    if (rm?.success.equals("true")) {
                        // Requires sharedPreferenceUtil to be present; the !! throws if it is
                        // null.
                        val walletBal = activity.sharedPreferenceUtil?.getWalletBalance()!!
                        if (giftId.isNotEmpty()) {
                            // giftPrice must parse as an Int or toInt throws. With balance 100 and
                            // price 50 the gift dialog opens; with balance 30, or a zero balance,
                            // the recharge dialog opens instead.
                            if (walletBal > 0 && walletBal >= giftPrice.toInt()) {
                                AppDialogs.showGiftReviewDialog(
                                    activity.getContextBase(),
                                    giftId,
                                    giftPrice,
                                    astrologerId,
                                    activity.sharedPreferenceUtil?.getString("user_id", "")
                                        .toString(),
                                    rm?.message.toString(),
                                    fromCurrentOrder
                                )
                            } else {

                                AppDialogs.showRechargeDialog(
                                    activity.getContextBase(),
                                    activity.getString(R.string.insufficient_balance_msg)
                                )
                            }

                        } else {
                            // The message gets its first letter upper-cased, so "review added"
                            // becomes "Review added"; a null message is shown as "null".
                            var successMsg = rm?.message.toString()
                            if (successMsg.isNotEmpty()) {
                                successMsg = successMsg.replaceFirstChar {
                                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                                }
                            }
                            activity.showLongToast(successMsg)
                        }

                        // Stops the chat service (ChatEndService) 1400 ms later, and only if it is
                        // still running then.
                        // reviewSuccess below runs at once, not after the delay.
                        Handler(Looper.getMainLooper()).postDelayed({

                            if (ChatEndService.isRunningChatService()) {
                                ContextCompat.startForegroundService(
                                    activity,
                                    Intent(activity, ChatEndService::class.java).apply {
                                        putExtra("service_stop", true)
                                    })
                            }
                        }, 1400)
                        reviewSuccess()
                    } else {
                        // This exact server message is treated as done for the caller, so
                        // reviewSuccess runs before the message is shown.
                        if (rm?.message.equals("you have already gave review")) {
                            reviewSuccess()
                        }
                        // Unlike the success path, a null message becomes empty here, and then no
                        // toast is shown.
                        var errorMsg = rm?.message?.toString().orEmpty()
                        if (errorMsg.isNotEmpty()) {
                            errorMsg = errorMsg.replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            }
                        }
                        if (errorMsg.isNotEmpty()) {
                            activity.showLongToast(errorMsg)
                        }
                    }
                }
            }

            else -> {
                if (!activity.isFinishing) {
                    // The alert text is the message AndroidHelpers.parseHttpError builds from the
                    // response, its error body text, request URL and status code.
                    activity.showAlert(AndroidHelpers.parseHttpError(
                        response,
                        LogHolder.Companion,
                        response.errorBody()?.string().toString(),
                        AndroidHelpers.requestUrl(response),
                        response.code()
                    ).message)
                }
            }
        }
    }
}
