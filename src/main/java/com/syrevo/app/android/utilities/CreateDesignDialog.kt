package com.syrevo.app.android.utilities

/**
 * Whether the user is still waiting in an astrologer's queue; the queue card's wait timer clears it
 * when the wait for a chat runs out.
 */
object CreateDesignDialog {
    private var waitStatus: Boolean = false

    @JvmStatic
    fun setWaitStatus(waiting: Boolean) {
        waitStatus = waiting
    }
}
