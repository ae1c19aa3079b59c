/*
 * Turns each challenge-flow event from the 3DS SDK listener into an analytics entry and one call
 * on the PayU3DS2BaseCallback. All handlers share startTime, a mutable Ref.LongRef, and log the
 * milliseconds elapsed since it. acsPageActionTaken can move that start, so later timings count
 * from the latest OTP submission. Timeout, cancel, runtime and protocol errors end in
 * callback.onError with codes 3, 5, 4 and 4, and completion ends in callback.onSuccess. Several
 * handlers skip logging once the activity is finishing or destroyed, but they still invoke the
 * callback.
 */
package com.payu.threeDS2.utils

import android.app.Activity
import com.payu.threedsbase.interfaces.listeners.PayU3DS2BaseCallback
import com.elvevio.threeds2.sdk.event.a
import com.elvevio.threeds2.sdk.event.b
import com.elvevio.threeds2.sdk.event.c
import com.elvevio.threeds2.sdk.event.d
import com.elvevio.threeds2.sdk.impl.l
import kotlin.jvm.internal.Ref

/**
 * startTime is held by reference, so a reset here is seen by every other holder of the same
 * Ref.LongRef.
 */
class ChallengeEventHandler(
    private val activity: Activity,
    private val startTime: Ref.LongRef,
    private val callback: PayU3DS2BaseCallback
) : com.elvevio.threeds2.sdk.a {

    override fun timedout() {

        if (!activity.isDestroyed && !activity.isFinishing) {
            PayUAnalyticsLogger.instance.logEventWithTime(
                activity,
                "Challenge Flow",
                "ThreeDS SDK Challenge Response Time out",
                System.currentTimeMillis() - startTime.element
            )
        }

        // This runs even when the log above was skipped, so the caller always learns of the
        // timeout.
        callback.onError(3, "Time out")

    }

    override fun runtimeError(event: d) {
        // A null or empty string from event.a() is replaced by a generic message, so onError never
        // receives empty text here.
        if (event.a().isNullOrEmpty()) {
            PayUAnalyticsLogger.instance.logEventWithTime(
                activity,
                "Challenge Flow",
                "ThreeDS SDK Challenge Response ThreeDS SDK Challenge Response: Run time error is null",
                System.currentTimeMillis() - startTime.element
            )
            callback.onError(
                4,
                "Something went wrong, please try again"
            )
        } else {
            PayUAnalyticsLogger.instance.logEventWithTime(
                activity,
                "Challenge Flow",
                event.a() + "ThreeDS SDK Challenge Response ",
                System.currentTimeMillis() - startTime.element
            )
            callback.onError(4, event.a())
        }


    }

    override fun cancelled(event: b) {

        if (!activity.isDestroyed && !activity.isFinishing) {
            PayUAnalyticsLogger.instance.logEventWithTime(
                activity,
                "Challenge Flow",
                event.a() + "ThreeDS SDK Challenge Response ",
                System.currentTimeMillis() - startTime.element
            )
        }

        callback.onError(5, event.a())

    }

    override fun completed(event: b) {

        if (!activity.isDestroyed && !activity.isFinishing) {
            PayUAnalyticsLogger.instance.logEventWithTime(
                activity,
                "Challenge Flow",
                event.b() + "ThreeDS SDK Challenge Response ",
                System.currentTimeMillis() - startTime.element
            )
        }

        callback.onSuccess(event.b())
    }

    override fun protocolError(event: c) {
        (ThreeDsServiceHolder.sdk as l?)?.o()
        // The null check on event.a() comes first, and the short-circuit keeps event.a().b() from
        // being called on null.
        if (event.a() == null || event.a().b().isNullOrEmpty()) {
            PayUAnalyticsLogger.instance.logEventWithTime(
                activity,
                "Challenge Flow",
                "ThreeDS SDK Challenge Response ThreeDS SDK Challenge Response: Protocol error is null ",
                System.currentTimeMillis() - startTime.element
            )
            callback.onError(
                4,
                "Something went wrong, please try again"
            )
        } else {
            PayUAnalyticsLogger.instance.logEventWithTime(
                activity,
                "Challenge Flow",
                event.a().b() + "ThreeDS SDK Challenge Response ",
                System.currentTimeMillis() - startTime.element
            )
            callback.onError(4, event.a().b())
        }
    }

    override fun acsPageActionTaken(event: a) {

        // Example: the start is at 1000 ms and the ACS page loads at 3500 ms, so 2500 is logged;
        // an OTP submit at 9000 resets the start, so the next load at 10200 logs 1200.
        if (event == a.THREEDS_ACS_LOADED && !activity.isDestroyed && !activity.isFinishing) {
            PayUAnalyticsLogger.instance.logEventWithTime(
                activity,
                "threeds_ch_render_time",
                event.name,
                System.currentTimeMillis() - startTime.element
            )
        } else if (event == a.OTP_AUTO_SUBMIT || event == a.SUBMIT_OTP) {
            // Restart the timer so the next render time is measured from the OTP submission
            startTime.element = System.currentTimeMillis()
        }

        // Every action is also logged by name, including ones that neither branch above matches.
        ClevertapAnalyticsLogger.instance.logEvent(activity, event.name, "")

    }

}
