/*
 * Callback holding one queued order, which it removes from MainActivity's queue when invoked.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.model.QueueItemModel

class QueueItemRemoveAction(private val activity: MainActivity, private val model: QueueItemModel) :
    () -> Unit {
    override fun invoke() {
        activity.removeFromQueue(model)
    }
}
