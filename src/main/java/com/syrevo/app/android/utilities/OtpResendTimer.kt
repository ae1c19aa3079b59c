package com.syrevo.app.android.utilities

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import com.syrevo.app.android.R

/**
 * The OTP dialogs' resend countdown: 100 seconds in one-second ticks, the seconds left shown on
 * the resend button and kept in time[0]. The button stays disabled until the count runs out.
 */
class OtpResendTimer(
    private val time: IntArray,
    private val buttonResend: TextView,
    private val context: Context
) : CountDownTimer(100000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        time[0] = (millisUntilFinished / 1000).toInt()
        buttonResend.isEnabled = false
        // Single digits get a leading zero, so 7 shows as "00:07".
        buttonResend.text = String.format("00:%02d", time[0])
    }

    override fun onFinish() {
        time[0] = 0
        buttonResend.isEnabled = true
        buttonResend.text = context.getString(R.string.time_over_send_otp_again_text)
    }
}
