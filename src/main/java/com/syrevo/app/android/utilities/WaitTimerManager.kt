/*
 * Runs one shared countdown for a call or chat wait, showing the time left in a TextView each
 * second and storing it in preferences. Callers must set context and sharedPreferenceUtil before
 * any other call. startWaitTimer reads the duration, starts the timer and keeps it in cTimer.
 * cancelWaitTimer stops that timer and clears the stored remaining time. When the countdown ends,
 * it reacts by session type and, for short waits, clears the app.
 */
package com.syrevo.app.android.utilities

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.CallTimeoutListener
import com.syrevo.app.android.activities.MainActivityClearAppAction
import java.util.concurrent.TimeUnit

object WaitTimerManager  {
    private var cTimer: CountDownTimer? = null
    lateinit var context:Context
    lateinit var  sharedPreferenceUtil:SharedPreferenceUtil

    @JvmStatic
    fun cancelWaitTimer(){
        val timer = cTimer
        if (timer != null) {
            timer.cancel()
            // This is reached only once a timer has been started; the key holds the remaining
            // millis from the last tick.
            sharedPreferenceUtil.remove("MILLIS_DURING_LAST_TIMER")
            sharedPreferenceUtil.save()
        }
    }

    @JvmStatic
    fun startWaitTimer(timerTv: TextView, checkCall:String,callTimeoutListener: CallTimeoutListener,mainActivityClearApp: MainActivityClearAppAction) {
        // A stored waiting time of 0 falls back to the default for the session type
        val millisInFuture = if (checkCall == "call") {
            // A stored value that is not numeric makes toLong throw.
            sharedPreferenceUtil.getString("WAITING_TIME", "60000")
                .toString().toLong().let {
                    if (it == 0L) 60000L else it
                }

        } else {
            sharedPreferenceUtil.getString("WAITING_TIME", "120000")
                .toString().toLong().let {
                    if (it == 0L) 120000L else it
                }
        }

        // For example, the 60000 call default counts as a short wait and the 120000 chat default
        // does not; this decides whether finishing clears the app.
        val leastWaitTime = millisInFuture < 90000
        cTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millis: Long) {
                Log.e("MyMillisUntilFinished", "" + millis)
                sharedPreferenceUtil.putLong("MILLIS_DURING_LAST_TIMER", millis)
                // Shows days:hours:minutes:seconds without padding, so 3725000 ms shows as
                // 0:1:2:5.
                val hms = String.format(
                    "%s:%s:%s:%s",
                    TimeUnit.MILLISECONDS.toDays(millis),
                    TimeUnit.MILLISECONDS.toHours(millis) % TimeUnit.DAYS
                        .toHours(1),
                    TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millis)
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES
                        .toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
                )
                timerTv.setText(hms)
            }

            override fun onFinish() {
                timerTv.text = "done!"
                // Any other checkCall value only shows done! and may clear the app.
                if (checkCall == "call") {
                    callTimeoutListener.finishedTimerCall()
                    Toast.makeText(context, context.getString(R.string.call_timeout_msg), Toast.LENGTH_SHORT).show()
                } else if(checkCall == "chat"){
                    CreateDesignDialog.setWaitStatus(false)
                    sharedPreferenceUtil.putBoolean("chat_ended", true)
                    sharedPreferenceUtil.save()
                    Toast.makeText(context, context.getString(R.string.chat_timeout_msg), Toast.LENGTH_SHORT).show()
                }
                if (leastWaitTime) {
                    mainActivityClearApp()
                }
            }
        }.start()
    }
}
