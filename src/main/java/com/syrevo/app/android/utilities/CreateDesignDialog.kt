package com.syrevo.app.android.utilities

/**
 * Whether the user is still waiting for a queued chat to be picked up. WaitTimerManager clears it
 * when the chat's wait runs out.
 */
object CreateDesignDialog {
    private var waitStatus = false

    @JvmStatic
    fun setWaitStatus(waiting: Boolean) {
        waitStatus = waiting
    }

    @JvmStatic
    fun getWaitStatus(): Boolean = waitStatus
}
