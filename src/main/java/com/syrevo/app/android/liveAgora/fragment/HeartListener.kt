/*
 * Fires confetti on every heart update after the first snapshot, which holds the value already
 * present when listening starts.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class HeartListener(
    private val isHearListenerDataSet: Ref.BooleanRef,
    private val fragment: NewLiveChatFragment,
) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if (dataSnapshot.exists()) {
            if (isHearListenerDataSet.element) fragment.startConfetti()
        }
        // The flag is set even for an empty snapshot, so confetti starts with the next change.
        isHearListenerDataSet.element = true
    }

    override fun onCancelled(databaseError: DatabaseError) {}
}
