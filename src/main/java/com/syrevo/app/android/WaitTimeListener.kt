/*
 * Adds each queue item's maxDuration from a Firebase snapshot onto a caller-owned IntRef and
 * reports the total through waitTime. A cancelled read or a missing snapshot reports the ref's
 * current value unchanged.
 */
package com.syrevo.app.android

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.model.QueueItemModel
import kotlin.jvm.internal.Ref

class WaitTimeListener(
    private val maxWaitTime: Ref.IntRef,
    private val waitTime: (Int) -> Unit
) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
        waitTime(maxWaitTime.element)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            for (userChats in snapshot.children) {
                // The sum builds on whatever the ref already holds, and a null item or maxDuration
                // adds 0; e.g. starting at 0 with durations 5 and 10 reports 15.
                maxWaitTime.element += userChats.getValue(QueueItemModel::class.java)?.maxDuration ?: 0
            }
            waitTime(maxWaitTime.element)
        } else {
            waitTime(maxWaitTime.element)
        }
    }
}
