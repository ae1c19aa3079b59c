/*
 * Adds one heart to the session's total_hearts. It stores a local estimate in heartCount, then
 * runs a CountTransaction whose result overwrites that estimate.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.utilities.CountTransaction

class HeartCountUpdateListener(
    private val fragment: NewLiveChatFragment
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // A stored 7 gives 8. A missing node gives 0, and the transaction step also turns null
        // into 0.
        fragment.heartCount = if (snapshot.exists()) {
            snapshot.child("total_hearts").value.toString().toInt() + 1
        } else {
            0
        }
        fragment.liveHeartsDbReference?.runTransaction(
            CountTransaction("total_hearts", { if (it != null) it + 1 else 0 }) { fragment.heartCount = it })
    }

    override fun onCancelled(databaseError: DatabaseError) {}
}
