package com.syrevo.app.android.activities

/**
 * The joined queue's wait timer (WaitTimerManager, OrderWaitTimer): invoked near the end of the
 * wait it asks the server to place the queued call; when a call's wait runs out the queue entry
 * is dropped. Both act on the joined queue item, and do nothing without one.
 */
class CallTimeoutListener(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val item = activity.app.getCurrentOrder().value ?: return
        activity.createOrderCall(item.astroId.toString())
    }

    fun finishedTimerCall() {
        val item = activity.app.getCurrentOrder().value ?: return
        activity.removeFromQueue(item)
    }
}
