/*
 * Handles the Retrofit response to a wallet balance request and turns it into the next step of
 * starting a consultation. A 401 refreshes the access token with WalletCheckRetryAction as the
 * retry. A 200 caches the balance and the first and second order flags in sharedPreferenceUtil,
 * then picks a price from the state string and calls activity.startConsultation. Any other code
 * shows a parsed error. Both callbacks end by dismissing the activity's progress dialog.
 */
package com.syrevo.app.android

import com.syrevo.app.android.model.UserWalletBalance
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.ErrorReporter
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * state picks the branch in onResponse; price is used only by the PC and fallback branches, while
 * available, busyTime and orderAgain are passed through to startConsultation, and all but
 * orderAgain to the retry.
 */
class WalletBalanceCallback(
    private val activity: BaseActivity,
    private val state: String,
    private val available: Boolean,
    private val busyTime: Int,
    private val orderAgain: Boolean,
    private val price: Int
) : Callback<UserWalletBalance> {
    /**
     * Failures are shown to the user only while the activity is alive. The progress dialog is
     * always dismissed.
     */
    override fun onFailure(call: Call<UserWalletBalance>, t: Throwable) {
        if (!activity.isFinishing) {
            // A socket timeout gets its own dialog; other errors show the message, or the
            // throwable's toString when the message is null.
            if (t is SocketTimeoutException) {
                AppDialogs.showTimeoutFailure(activity)
            } else {
                activity.showAlert(t.message ?: t.toString())
            }
        }
        activity.dismissProgressDialog()
    }

    override fun onResponse(call: Call<UserWalletBalance>, response: Response<UserWalletBalance>) {
        // On 401 the token is refreshed, and WalletCheckRetryAction re-runs checkWalletBalance with
        // the same state, price and availability.
        if (response.code() == 401) {
            // Without a live activity no refresh or retry is started, but the dialog is still
            // dismissed below.
            if (!activity.isFinishing) {
                activity.refreshAccessToken(
                    "wallet_balance_call_chat",
                    WalletCheckRetryAction(activity, state, price, available, busyTime)
                )
            }
        } else if (response.code() == 200) {
            // A null body is tolerated: balances fall back to 0.0 and every order flag check below
            // becomes false.
            val walletBalance = response.body() as UserWalletBalance?
            AppUtils.updateRechargeTopics(walletBalance?.firstRecharge)
            val sharedPreferenceUtil = activity.sharedPreferenceUtil
            sharedPreferenceUtil.putBoolean("first_recharge", walletBalance?.firstRecharge == true)
            val cashBalance = walletBalance?.balance ?: 0.0
            val pcBalance = walletBalance?.pcCoins ?: 0.0
            // For example, a balance of 120.5 and 30.0 pcCoins give 150.5; a missing field counts
            // as 0.0.
            val totalWalletBalance = cashBalance + pcBalance
            sharedPreferenceUtil.setWalletBalance(AppUtils.formatTwoDecimals(totalWalletBalance).toDouble())
            sharedPreferenceUtil.putBoolean("first_order", walletBalance?.firstOrder == true)
            sharedPreferenceUtil.putBoolean("second_order", walletBalance?.secondOrder == true)
            sharedPreferenceUtil.save()
            val firstOrder = walletBalance?.firstOrder
            val secondOrder = walletBalance?.secondOrder
            // The offer switch is read from stored preferences, not from the response, and
            // defaults to false, so only the regular price applies until that key holds true.
            val isOfferApplied = sharedPreferenceUtil.getBoolean("first_order_active", false)

            // Use the first- or second-order offer price while the offer is active, else the regular price
            when (state) {
                "call" -> {
                    val firstOrderPrice = sharedPreferenceUtil.getInt("first_order_price_call", 0)
                    val secondOrderPrice = sharedPreferenceUtil.getInt("second_order_price_call", 0)
                    // The first-order price wins when its order flag, a non-zero stored price and
                    // the offer switch all hold; e.g. firstOrder true with a first price of 0, and
                    // secondOrder true with a second price of 49, yields 49. Otherwise
                    // astrologer_price_int is used, and the constructor's price is ignored.
                    val finalPrice = if (firstOrder == true && firstOrderPrice.toInt() != 0 && isOfferApplied == true) {
                        firstOrderPrice
                    } else if (secondOrder == true && secondOrderPrice.toInt() != 0 && isOfferApplied == true) {
                        secondOrderPrice
                    } else {
                        sharedPreferenceUtil.getInt("astrologer_price_int", 0)
                    }
                    // The balance passed equals totalWalletBalance, summed again without the
                    // two-decimal formatting.
                    activity.startConsultation(
                        "normal",
                        (walletBalance?.balance ?: 0.0) + (walletBalance?.pcCoins ?: 0.0),
                        finalPrice,
                        state,
                        available,
                        busyTime,
                        orderAgain
                    )
                }

                "chat" -> {
                    // Chat reads its own pair of offer-price keys, with the same precedence as the
                    // call branch.
                    val firstOrderPrice = sharedPreferenceUtil.getInt("first_order_price_chat", 0)
                    val secondOrderPrice = sharedPreferenceUtil.getInt("second_order_price_chat", 0)
                    val finalPrice = if (firstOrder == true && firstOrderPrice.toInt() != 0 && isOfferApplied == true) {
                        firstOrderPrice
                    } else if (secondOrder == true && secondOrderPrice.toInt() != 0 && isOfferApplied == true) {
                        secondOrderPrice
                    } else {
                        sharedPreferenceUtil.getInt("astrologer_price_int", 0)
                    }
                    activity.startConsultation(
                        "normal",
                        (walletBalance?.balance ?: 0.0) + (walletBalance?.pcCoins ?: 0.0),
                        finalPrice,
                        state,
                        available,
                        busyTime,
                        orderAgain
                    )
                }

                "videocall" -> {
                    // Video calls follow the same rule using the video_call keys.
                    val firstOrderPrice = sharedPreferenceUtil.getInt("first_order_price_video_call", 0)
                    val secondOrderPrice = sharedPreferenceUtil.getInt("second_order_price_video_call", 0)
                    val finalPrice = if (firstOrder == true && firstOrderPrice.toInt() != 0 && isOfferApplied == true) {
                        firstOrderPrice
                    } else if (secondOrder == true && secondOrderPrice.toInt() != 0 && isOfferApplied == true) {
                        secondOrderPrice
                    } else {
                        sharedPreferenceUtil.getInt("astrologer_price_int", 0)
                    }
                    activity.startConsultation(
                        "normal",
                        (walletBalance?.balance ?: 0.0) + (walletBalance?.pcCoins ?: 0.0),
                        finalPrice,
                        state,
                        available,
                        busyTime,
                        orderAgain
                    )
                }

                "callPC", "videocallPC" -> {
                    // PC states use the PC mode with the caller-supplied price; no offer price is
                    // looked up.
                    activity.startConsultation(
                        "PC",
                        totalWalletBalance,
                        price,
                        state,
                        available,
                        busyTime,
                        orderAgain
                    )
                }

                "orderHistory" -> {
                    // Order history only stores the balance again, already written above, and
                    // starts no consultation.
                    sharedPreferenceUtil.setWalletBalance(AppUtils.formatTwoDecimals(totalWalletBalance).toDouble())
                    sharedPreferenceUtil.save()
                }

                else -> {
                    // Any other state starts a normal consultation at the caller-supplied price.
                    activity.startConsultation(
                        "normal",
                        totalWalletBalance,
                        price,
                        state,
                        available,
                        busyTime,
                        orderAgain
                    )
                }
            }
        } else {
            if (!activity.isFinishing) {
                // With no error body, String?.toString() hands the text "null" to the parser.
                val error = AndroidHelpers.parseHttpError(
                    response,
                    ErrorReporter,
                    response.errorBody()?.string().toString(),
                    AndroidHelpers.requestUrl(response),
                    response.code()
                )
                activity.showAlert(error.message)
            }
        }
        // Runs for every response code, including the 401 path, whose retry has only been handed
        // to refreshAccessToken at this point.
        activity.dismissProgressDialog()
    }
}
