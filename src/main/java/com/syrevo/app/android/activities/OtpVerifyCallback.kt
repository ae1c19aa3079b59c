/*
 * Turns the server reply to OTP verification into a signed-in session. A 401 refreshes the access
 * token and retries through OtpVerificationRetryAction with the same id and tokens. A 200
 * identifies the user in Freshchat and writes the profile, tokens, order flags and currency symbol
 * to shared preferences. Then, if the activity is still alive, it stops the OTP timer and shows a
 * success dialog. Other status codes parse the error body into a failure dialog, and every path
 * that reaches the end hides the progress dialog.
 */
package com.syrevo.app.android.activities

import android.content.Context
import com.freshchat.consumer.sdk.Freshchat
import com.google.gson.Gson
import com.library.extensions.invisible
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.model.UserProfileModel
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.DialogHelper
import com.syrevo.app.android.utilities.LogHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * token and refreshToken arrive without the Bearer prefix, which is added when they are stored; id
 * serves as both the Freshchat user id and the stored user_id.
 */
class OtpVerifyCallback(     private val context: Context,     private val activity: OtpVerificationActivity,     private val token: String,     private val id: String,     private val refreshToken: String ) : Callback<UserProfileModel> {
    override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
        if (response.code() == 401) {
            activity.refreshAccessToken(
                "update_player_id",
                OtpVerificationRetryAction(context, activity, id, token, refreshToken)
            )
        } else if (response.code() == 200) {
            val user = response.body() as UserProfileModel?
            val userData = user?.data
            activity.authToken = "Bearer " + token
            // Resetting before identifying keeps an earlier Freshchat user's details off this id.
            Freshchat.resetUser(activity.applicationContext)
            Freshchat.getInstance(activity.applicationContext).identifyUser(id, null)
            val user1 =
                Freshchat.getInstance(activity.applicationContext).user
            // A null name becomes the text null, then its first letter is capitalised, for example
            // guest becomes Guest.
            user1.setFirstName(
                userData?.name.toString()
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            )
            user1.setPhone(activity.countryCode, userData?.mobileNumber)
            Freshchat.getInstance(activity.applicationContext)
                .setUser(user1)


            activity.sharedPreferenceUtil?.putBoolean(
                "first_order",
                (response.body() as UserProfileModel?)?.checkFirstOrderOrNot ?: false
            )

            activity.sharedPreferenceUtil?.putBoolean(
                "second_order",
                (response.body() as UserProfileModel?)?.checkSecondOrderOrNot ?: false
            )

            // The symbol stored before this login is read first so that a country change can be
            // detected below.
            val previousCurrencySymbol = AppUtils.getCurrencySymbol(activity)
            val currentCurrencySymbol: String
            // Only code 91 gets one symbol; every other code gets the other one.
            if (activity.countryCode != "91") {
                currentCurrencySymbol = "\ud83e\ude99"
                activity.sharedPreferenceUtil?.putString(
                    "symbol",
                    "\ud83e\ude99"
                )
            } else {
                currentCurrencySymbol = "\u20b9"
                activity.sharedPreferenceUtil?.putString(
                    "symbol",
                    "\u20b9"
                )
            }
            // For example, a stored symbol from code 91 followed by a login with code 1 gives
            // differing symbols, so nationality_changed becomes true.
            if (previousCurrencySymbol != currentCurrencySymbol) {
                activity.sharedPreferenceUtil?.putBoolean(
                    "nationality_changed",
                    true
                )
            } else {
                activity.sharedPreferenceUtil?.putBoolean(
                    "nationality_changed",
                    false
                )
            }
            activity.sharedPreferenceUtil?.putString(
                "SERVER_SAVED_FCM_TOKEN",
                userData?.fcmToken ?: ""
            )
            activity.sharedPreferenceUtil?.putString("user_id", id)
            activity.sharedPreferenceUtil?.putString(
                "user_name",
                userData?.name.toString()
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            )
            activity.sharedPreferenceUtil?.putString(
                "user_email", userData?.email ?: ""
            )
            // Fields stored through toString, such as this one, save a null value as the text null
            // rather than an empty string.
            activity.sharedPreferenceUtil?.putString(
                "user_image",
                userData?.profilePictureUrl.toString()
            )
            activity.sharedPreferenceUtil?.putString("token", "Bearer $token")
            activity.sharedPreferenceUtil?.putString(
                "user_uuid_api",
                userData?.userUuid.toString()
            )
            activity.sharedPreferenceUtil?.putString(
                "refresh_token", "Bearer $refreshToken"
            )
            activity.sharedPreferenceUtil?.putString(
                "user_details",
                Gson().toJson(response.body())
            )
            activity.sharedPreferenceUtil?.putBoolean(
                "is_username_changed",
                (response.body() as UserProfileModel?)?.isUserNameChanged ?: false
            )
            activity.sharedPreferenceUtil?.putString(
                "mobileNumber",
                userData?.mobileNumber.toString()
            )
            activity.sharedPreferenceUtil?.putString(
                "country_code", activity.countryCode
            )
            activity.sharedPreferenceUtil?.putString(
                "country_name",
                userData?.country.toString().toString()
            )
            activity.sharedPreferenceUtil?.removeKey("visitor_user_name")
            activity.sharedPreferenceUtil?.putBoolean("from_welcome", true)
            // save runs before the finishing check, so the writes above happen even when the
            // activity is closing.
            activity.sharedPreferenceUtil?.save()


            // Returning here also skips the progress-dialog dismissal at the end.
            if (activity.isFinishing) return

            activity.otpCountDownTimer?.cancel()
            // binding is asserted non-null, so it must be set before this callback runs.
            activity.binding!!.tvOtpTimer.invisible()
            activity.trackAuthEvents()

            DialogHelper.showSignUpResultDialog(activity, activity.isSignUp.toString(), true)


        } else {
            if (activity.isFinishing) return
            val errorJson = AndroidHelpers.parseHttpError(
                response,
                LogHolder.Companion,
                response.errorBody()?.string().toString(),
                AndroidHelpers.requestUrl(response),
                response.code()
            )
            DialogHelper.showSignUpResultDialog(activity, errorJson.message, false)
        }

        // Reached after a 401, after other error codes, and after a 200 while the activity is
        // still active.
        if (activity.isFinishing) return

        activity.dismissProgressDialog()
    }

    /**
     * Every network failure hides the progress dialog, but only a timeout shows a dialog.
     */
    override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
        activity.dismissProgressDialog()
        if (!activity.isFinishing && t is SocketTimeoutException) {
            AppDialogs.showTimeoutFailure(activity)
        }
    }

}
