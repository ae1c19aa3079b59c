/*
 * Raises the live session's viewer total when a user joins. It first stores a local estimate from
 * the snapshot in newTotalCount, then runs a CountTransaction on liveUsersCountDbReference with
 * the same step, and its callback overwrites newTotalCount.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.utilities.CountTransaction
import kotlin.jvm.internal.Ref

class AddUserNameTotalCountListener(
    private val newTotalCount: Ref.IntRef,
    private val fragment: NewLiveChatFragment
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (!snapshot.exists()) newTotalCount.element = 1
        else newTotalCount.element = nextCount(snapshot.child("total_users").value.toString().toInt())
        fragment.liveUsersCountDbReference?.runTransaction(
            CountTransaction("total_users", { it?.let(::nextCount) ?: 1 }) { newTotalCount.element = it })
    }

    /**
     * The step depends on the current total: 20 gives 21, 50 gives 52, 80 gives 83 and 150 gives
     * 151. Inside the transaction a null current value becomes 1.
     */
    private fun nextCount(total: Int): Int = when {
        total > 100 -> total + 1
        total > 75 -> total + 3
        total > 25 -> total + 2
        else -> total + 1
    }

    override fun onCancelled(databaseError: DatabaseError) {
    }
}
