/*
 * Runs one shared countdown for a pending chat or call request. It shows mm:ss in a TextView,
 * copies the remaining time to preferences on each tick, and hides the request UI when it reaches
 * zero. init must run before startTimer or cancelTimer, since both use the lateinit preference
 * helper it creates. startTimer resumes from the saved WAITING_TIME, so an interrupted countdown
 * carries on from its last tick. cTimer holds the single live timer, and each new start cancels
 * the previous one.
 */
package com.syrevo.app.android.utilities

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog

object TimerUtil {
    lateinit var context: Context
    lateinit var sharedPreferenceUtil: SharedPreferenceUtil

    fun init(ctx: Context) {
        context = ctx
        sharedPreferenceUtil = SharedPreferenceUtil(context)
    }

    var cTimer: CountDownTimer? = null

    fun startTimer(
        timer: TextView,
        dialogE: BottomSheetDialog,
        chat_request: LottieAnimationView?,
        chat_request_detail: LottieAnimationView?,
        chat_request_activity: LottieAnimationView?,
        requestType: String?,
        requestCallApiForOrder: () -> Unit
    ) {
        // Resumes from the saved remaining time. A "call" request defaults to 60000 ms, and any
        // other type, including null, defaults to 180000 ms. A stored "0", which onFinish writes,
        // also falls back to the default, so a finished countdown restarts at full length. A
        // non-numeric stored string makes toLong throw.
        val waitingTime = if (requestType == "call") {
            val millis = sharedPreferenceUtil.getString(
                SharedPreferencesConstants.WAITING_TIME, "60000"
            )!!
            if (millis.toLong() == 0L) 60000L else millis.toLong()
        } else {
            val millis = sharedPreferenceUtil.getString(
                SharedPreferencesConstants.WAITING_TIME, "180000"
            )!!
            if (millis.toLong() == 0L) 180000L else millis.toLong()
        }
        // apiHit starts as true when less than 160 s remain, so requestCallApiForOrder fires at
        // most once, and only if this run crosses 160 s. For example, a 180000 ms start fires it
        // on the first tick at or below 160000, while a 60000 ms call never fires it.
        var apiHit = waitingTime < 160000L
        // Cancelling the earlier timer keeps two countdowns from writing to the same preferences
        // and views.
        cTimer?.cancel()
        cTimer = object :
            CountDownTimer(waitingTime, (1000).toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 125400 ms left gives seconds 125, minutes 2 and second 5, which
                // shows as "02:05".
                val seconds = (millisUntilFinished / 1000).toInt()
                val minutes = seconds / 60
                val second = seconds % 60
                if (millisUntilFinished <= 160000L) {
                    if (!apiHit) {
                        apiHit = true
                        requestCallApiForOrder()
                    }
                }

                timer.text = String.format(
                    "%02d",
                    minutes
                ) + ":" + String.format("%02d", second)

                // Saving the remaining time on every tick is what lets a later startTimer resume,
                // and the wall-clock stamp records when that value was last current.
                sharedPreferenceUtil.setString(
                    SharedPreferencesConstants.WAITING_TIME, millisUntilFinished.toString()
                )

                // save the time when the timer is running
                sharedPreferenceUtil.setLong(
                    SharedPreferencesConstants.MILLIS_DURING_LAST_TIMER, System.currentTimeMillis()
                )
                sharedPreferenceUtil.setBoolean(
                    SharedPreferencesConstants.IS_TIMER_RUNNING, true
                )
                sharedPreferenceUtil.save()
            }

            // At zero, this closes the sheet if it is open, hides whichever animations were passed
            // in, and marks the saved state as finished.
            override fun onFinish() {
                if (dialogE.isShowing) {
                    dialogE.cancel()
                }
                if (chat_request != null) {
                    chat_request.visibility = View.GONE
                }
                if (chat_request_detail != null) {
                    chat_request_detail.visibility = View.GONE
                }
                if (chat_request_activity != null) {
                    chat_request_activity.visibility = View.GONE
                }
                sharedPreferenceUtil.setString(
                    SharedPreferencesConstants.WAITING_TIME, "0"
                )
                sharedPreferenceUtil.removeOneItem(SharedPreferencesConstants.MILLIS_DURING_LAST_TIMER)
                sharedPreferenceUtil.setBoolean(
                    SharedPreferencesConstants.IS_TIMER_RUNNING, false
                )
                sharedPreferenceUtil.save()
            }
        }.start()

    }

    /**
     * CountDownTimer.cancel does not call onFinish, so WAITING_TIME keeps its last ticked value
     * and IS_TIMER_RUNNING stays true; only the tick timestamp is removed.
     */
    fun cancelTimer() {
        if (cTimer != null) {
            cTimer?.cancel()
            sharedPreferenceUtil.removeOneItem(SharedPreferencesConstants.MILLIS_DURING_LAST_TIMER)
            sharedPreferenceUtil.save()
        }
    }
}
