/*
 * Timer task that reports error 1, "Hash not received", when neither flag is set. It then sets
 * completed, which HashCallbackGuard reads to drop a hash that arrives late.
 */
package com.payu.threeDS2.utils

import android.os.Handler
import android.os.Looper

import com.payu.threedsbase.interfaces.listeners.PayU3DS2Callback

import java.util.TimerTask

import kotlin.jvm.internal.Ref

class HashTimeoutTask(
    private val completed: Ref.BooleanRef,
    private val timedOut: Ref.BooleanRef,
    private val callBack: PayU3DS2Callback
) : TimerTask() {
    override fun run() {
        if (!completed.element && !timedOut.element) {
            // TimerTask runs on the Timer's own thread, so the error is posted to the main looper
            // before callBack sees it.
            Handler(Looper.getMainLooper()).post {
                reportTimeout(callBack)
            }
        }
        completed.element = true
    }

    companion object {
        private fun reportTimeout(callBack: PayU3DS2Callback) {
            callBack.onError(1, "Hash not received")
        }
    }
}
