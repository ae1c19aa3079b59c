/*
 * Handles a tap on a queue item. Every tap flags in ApplicationClass that a queue action was taken
 * and clears all pending queue-dialog work, but the confirmation is shown only when the throttle
 * allows it and no dialog is showing.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.liveAgora.ApplicationClass
import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.utilities.AppDialogs

// The 1-second throttle prevents repeated taps from opening the reject flow twice.
class QueueItemClickHandler(
    private val activity: MainActivity,
) : (QueueItemModel) -> Unit {
    override fun invoke(model: com.syrevo.app.android.model.QueueItemModel) {
        (activity.applicationContext as ApplicationClass).setQueueActionTaken(true)
        activity.queueDialogHandler.removeCallbacksAndMessages(null)
        // Example: taps at 5000 ms and 5600 ms are 600 ms apart, so the second is ignored. The
        // time is stamped even when a showing dialog blocks the prompt.
        if (System.currentTimeMillis() - activity.lastClickTime >= 1000) {
            activity.lastClickTime = System.currentTimeMillis()
            if (!(activity.applicationContext as ApplicationClass).isDialogShowing()) {
                AppDialogs.showCancelOrderConfirm(
                    activity,
                    RejectQueueItemAction(
                        activity = activity,
                        model = model,
                    ),
                )
            }
        }
    }
}
