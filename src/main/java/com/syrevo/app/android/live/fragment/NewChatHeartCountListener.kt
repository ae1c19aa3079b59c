/*
 * Stores an estimated heart count in the shared IntRef when a snapshot arrives. It then runs a
 * CountTransaction on the fragment's mFirebaseHeartsAnimRef, whose callback writes its result into
 * the same IntRef.
 */
package com.syrevo.app.android.live.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.utilities.CountTransaction
import kotlin.jvm.internal.Ref

/**
 * Listener to handle the heart click action in streaming activity
 */
class NewChatHeartCountListener (
    private val heartCount: Ref.IntRef,
    private val fragment: NewChatFragment
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        // A stored 4 gives 5 here, and a missing node gives 0. A non-numeric value makes toInt
        // throw.
        heartCount.element =
            if (snapshot.exists()) (snapshot.child("heartCount").value.toString().toInt()
                    + 1) else 0
        fragment.mFirebaseHeartsAnimRef!!.runTransaction(
            CountTransaction("heartCount", { if (it != null) it + 1 else 0 }) { heartCount.element = it })

    }

    /**
     * Errors are ignored, so the count keeps its last value.
     */
    override fun onCancelled(error: DatabaseError) {}
}
