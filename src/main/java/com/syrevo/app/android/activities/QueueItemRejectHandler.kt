/*
 * Rejecting a queued order first cancels pending queue dialog callbacks. It then shows a cancel
 * confirmation that carries an action removing this order from the queue.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.utilities.AppDialogs

class QueueItemRejectHandler(private val activity: MainActivity) : (QueueItemModel) -> Unit {
    override fun invoke(model: QueueItemModel) {
        activity.queueDialogHandler.removeCallbacksAndMessages(null)
        AppDialogs.showCancelOrderConfirm(activity, QueueItemRemoveAction(activity, model))
    }
}
