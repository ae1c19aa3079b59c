package com.syrevo.app.android.activities

import android.view.View
import com.syrevo.app.android.model.SignUpModel
import com.syrevo.app.android.utilities.AppDialogs
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the reply to a resend (askForOtp). A sent OTP replaces the request id that matchOtp
 * checks and starts the countdown again; otherwise the server's message is shown and the resend
 * link comes back.
 */
class ResendApiCallback(private val activity: OtpVerificationActivity) : Callback<SignUpModel> {
    override fun onResponse(call: Call<SignUpModel>, response: Response<SignUpModel>) {
        activity.dismissProgressDialog()
        val data = response.body()?.data
        if (response.code() == 200 && data != null && data.success) {
            activity.requestUuid = data.requestUuid
            activity.otpCountDownTimer?.start()
        } else if (!activity.isFinishing) {
            activity.binding.tvResend.visibility = View.VISIBLE
            activity.showMessage(response.body()?.error?.message ?: "")
        }
    }

    override fun onFailure(call: Call<SignUpModel>, t: Throwable) {
        activity.dismissProgressDialog()
        if (!activity.isFinishing && t is SocketTimeoutException) {
            AppDialogs.showTimeoutFailure(activity)
        }
    }
}
