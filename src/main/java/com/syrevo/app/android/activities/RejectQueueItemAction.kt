package com.syrevo.app.android.activities

import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.utilities.AppDialogs

// Runs when the user confirms rejecting a queue item.
class RejectQueueItemAction(
    private val activity: MainActivity,
    private val model: QueueItemModel,
) : () -> Unit {
    override fun invoke() {
        // The status string "rejected" is what the astrologer is notified with.
        AppDialogs.notifyAstrologerOfOrder(activity, model, "rejected")
    }
}
