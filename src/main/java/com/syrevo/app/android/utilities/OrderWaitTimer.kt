/*
 * Counts down an order wait in one-second ticks, shows mm:ss, and saves progress on every tick
 * through WaitTimerManager.sharedPreferenceUtil. The duration is read from the LongRef once, at
 * construction. onFinish runs the finished action, then marks the timer stopped.
 */
package com.syrevo.app.android.utilities

import android.os.CountDownTimer
import android.widget.TextView
import com.syrevo.app.android.activities.CallTimeoutListener
import com.syrevo.app.android.activities.MainActivityClearAppAction
import kotlin.jvm.internal.Ref

class OrderWaitTimer(
    millis: Ref.LongRef,
    private val apiHit: Ref.BooleanRef,
    private val requestCallApiForOrder: CallTimeoutListener,
    private val timer: TextView,
    private val waitTimerFinished: MainActivityClearAppAction
) : CountDownTimer(millis.element, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val totalSeconds = (millisUntilFinished / 1000).toInt()
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        // Once 90 seconds or less remain, the order API is requested once. apiHit is a shared
        // reference, so a timer rebuilt with the same reference does not repeat the request.
        // Example: 125000 ms shows "02:05".
        if (millisUntilFinished <= 90000) {
            if (!apiHit.element) {
                apiHit.element = true
                requestCallApiForOrder()
            }
        }

        timer.text = String.format("%02d", minutes) + ":" + String.format("%02d", seconds)

        WaitTimerManager.sharedPreferenceUtil.putString("WAITING_TIME", millisUntilFinished.toString())
        WaitTimerManager.sharedPreferenceUtil.putLong("MILLIS_DURING_LAST_TIMER", System.currentTimeMillis())
        WaitTimerManager.sharedPreferenceUtil.putBoolean("IS_TIMER_RUNNING", true)
        WaitTimerManager.sharedPreferenceUtil.save()
    }

    override fun onFinish() {
        waitTimerFinished()
        WaitTimerManager.sharedPreferenceUtil.putString("WAITING_TIME", "0")
        WaitTimerManager.sharedPreferenceUtil.remove("MILLIS_DURING_LAST_TIMER")
        WaitTimerManager.sharedPreferenceUtil.putBoolean("IS_TIMER_RUNNING", false)
        WaitTimerManager.sharedPreferenceUtil.save()
    }
}
