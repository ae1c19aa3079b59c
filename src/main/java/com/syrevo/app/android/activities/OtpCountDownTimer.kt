/*
 * Counts down 100 seconds in one-second ticks. It writes the remaining whole seconds into the
 * shared IntRef and the OTP timer label. When time runs out it shows a toast and goes back.
 */
package com.syrevo.app.android.activities

import android.os.CountDownTimer
import com.syrevo.app.android.R
import kotlin.jvm.internal.Ref

class OtpCountDownTimer(
    private val seconds: Ref.IntRef,
    private val activity: OtpVerificationActivity
) : CountDownTimer(100000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        seconds.element = (millisUntilFinished / 1000).toInt()

        if (seconds.element >= 10) {
            activity.binding.tvOtpTimer.text = seconds.element.toString()
        } else {
            // Values below 10 get a leading zero, so 7 seconds shows as "07".
            activity.binding.tvOtpTimer.text = "0" + seconds.element
        }
    }

    override fun onFinish() {
        activity.showLongToast(activity.getString(R.string.time_over_send_otp_again_text))
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
