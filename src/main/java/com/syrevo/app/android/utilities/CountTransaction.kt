package com.syrevo.app.android.utilities

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction

/**
 * Raises a count kept as a string in a one-entry map ({key: "7"}) inside a database transaction,
 * so that viewers writing at the same time do not overwrite each other. The new map replaces the
 * whole node. [next] gets the stored count, or null when the node is missing; [onCount] gets the
 * count that was written.
 */
class CountTransaction(
    private val key: String,
    private val next: (Int?) -> Int,
    private val onCount: (Int) -> Unit
) : Transaction.Handler {
    override fun doTransaction(currentData: MutableData): Transaction.Result {
        val stored = if (currentData.value == null) null else currentData.child(key).value.toString().toInt()
        currentData.value = hashMapOf(key to next(stored).toString())
        return Transaction.success(currentData)
    }

    override fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {
        if (committed) currentData?.child(key)?.value?.toString()?.toIntOrNull()?.let(onCount)
    }
}
