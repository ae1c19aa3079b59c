/*
 * Accepts a queued order. It marks the application as accepting an order, then cancels pending
 * queue dialog work, and notifies acceptance only when no call is active.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.utilities.AppDialogs

class QueueItemAcceptHandler(private val activity: MainActivity) : (QueueItemModel) -> Unit {
    override fun invoke(model: QueueItemModel) {
        (activity.getApplicationContext() as ApplicationClass).setAcceptingOrder(true)
        // This runs before the time check, so even ignored taps cancel the pending queue dialog
        // callbacks.
        activity.queueDialogHandler.removeCallbacksAndMessages(null)
        // Ignore repeated accepts within two seconds
        if (System.currentTimeMillis() - activity.lastClickTime >= 2000) {
            // The timestamp is updated only for taps that pass the check. A tap 1500 ms after an
            // accepted one is ignored, while a tap at 2000 ms passes.
            activity.lastClickTime = System.currentTimeMillis()
            val isCallActive = (activity.getApplicationContext() as ApplicationClass).isCallActive()
            if (!isCallActive) {
                AppDialogs.notifyAstrologerOfOrder(activity, model, "accepted")
            }
        }
    }
}
