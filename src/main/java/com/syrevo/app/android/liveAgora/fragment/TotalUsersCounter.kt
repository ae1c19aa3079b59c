/*
 * Computes the next viewer count from the stored total_users value and commits a stepped count
 * through a Firebase transaction, writing the result into the shared IntRef.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.utilities.CountTransaction
import kotlin.jvm.internal.Ref

class TotalUsersCounter(
    private val newTotalCount: Ref.IntRef,
    private val fragment: LiveChatFragment
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        if (!snapshot.exists()) {
            newTotalCount.element = 1
        } else {
            // The stored value is parsed as an Int before stepping; a missing node starts the
            // count at 1.
            newTotalCount.element = nextCount(snapshot.child("total_users").value.toString().toInt())
        }

        // Update the database with the new total
        fragment.liveUsersCountDbReference?.runTransaction(
            CountTransaction("total_users", { it?.let(::nextCount) ?: 1 }) { newTotalCount.element = it })
    }

    /**
     * The step size depends on the current count: 20 gives 21, 30 gives 32, 80 gives 83 and 150
     * gives 151.
     */
    private fun nextCount(currentCount: Int): Int = when {
        currentCount > 100 -> currentCount + 1
        currentCount > 75 -> currentCount + 3
        currentCount > 25 -> currentCount + 2
        else -> currentCount + 1
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
