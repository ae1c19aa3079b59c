package com.syrevo.app.android.liveAgora

import kotlinx.coroutines.delay

/**
 * Started on every activity pause: if no activity has resumed when the interval is over, the app
 * counts as backgrounded, so the next resume counts as a return to the foreground.
 */
class DelayedBackgroundCheck(private val app: ApplicationClass) : suspend () -> Unit {
    override suspend fun invoke() {
        delay(ApplicationClass.getIntervalBackgroundStateChange(app))
        ApplicationClass.setApplicationBackgrounded(app)
    }
}
