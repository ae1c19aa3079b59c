package com.syrevo.app.android.liveAgora

import kotlinx.coroutines.delay

// Passed from Java to BackgroundLauncher.launchIo, so it is itself the suspending block.
class DelayedStartupCheck(private val app: ApplicationClass) : suspend () -> Unit {
    override suspend fun invoke() = run()

    // Runs the startup once after the configured delay, unless it already ran.
    suspend fun run() {
        delay(ApplicationClass.getStartupDelay(app))
        if (ApplicationClass.getStartupResult(app) != null) return
        // The flag is set before runStartup, so later checks return early.
        if (!ApplicationClass.getStartupTriggered(app).compareAndSet(false, true)) return
        app.runStartup()
    }
}
