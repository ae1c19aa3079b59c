/*
 * Stores an estimated viewer total in the shared IntRef from the snapshot. It then runs a
 * CountTransaction on mFirebaseUsersCountRef, whose callback writes its result into the same
 * IntRef.
 */
package com.syrevo.app.android.live.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.utilities.CountTransaction
import kotlin.jvm.internal.Ref

/**
 * Listener to update the user count in the live streaming fragment
 */
class NewChatUserCountListener(
    private val newTotalCount: Ref.IntRef,
    private val fragment: NewChatFragment
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // A stored 7 gives 8. A missing node gives 1, unlike the heart listener's 0, so the first
        // viewer counts as one.
        newTotalCount.element = if (snapshot.exists()) {
            val count = snapshot.child("totalCount").value.toString().toInt()
            count + 1
        } else {
            1
        }
        fragment.mFirebaseUsersCountRef!!.runTransaction(
            CountTransaction("totalCount", { if (it != null) it + 1 else 1 }) { newTotalCount.element = it })
    }

    override fun onCancelled(databaseError: DatabaseError) {}
}
