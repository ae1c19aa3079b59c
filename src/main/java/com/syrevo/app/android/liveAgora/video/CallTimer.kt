package com.syrevo.app.android.liveAgora.video

import android.os.CountDownTimer
import java.util.Locale

/**
 * Counts down the call's allowed time on the screen. Each tick records the time left and the
 * seconds used so far; when the time is up the call is ended and settled like the End button.
 */
class CallTimer(private val activity: VideoCallActivity, private val millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        activity.setTimerStarted(true)
        activity.setTimeLeft(millisUntilFinished)
        activity.setTimeConsumed(((millisInFuture - millisUntilFinished) / 1000).toInt())
        val seconds = millisUntilFinished / 1000
        activity.getBinding()?.videoChatTimer?.text =
            String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun onFinish() {
        activity.setTimerStarted(false)
        activity.setTimeConsumed((millisInFuture / 1000).toInt())
        EndCallAction(activity).invoke()
    }
}
