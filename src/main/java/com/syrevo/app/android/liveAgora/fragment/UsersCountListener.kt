/*
 * Reads the session's total_users value and passes it to the live activity for display.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class UsersCountListener(
    private val userCount: Ref.IntRef,
    private val fragment: NewLiveChatFragment
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // If the node is missing, userCount keeps its old value. The child must hold an integer,
        // or toInt throws.
        if (snapshot.exists()) {
            userCount.element =
                snapshot.child("total_users").value.toString().toInt()
            fragment.liveActivity?.getTotalUsersCount(
                userCount.element
            )
        }
    }

    override fun onCancelled(error: DatabaseError) {}
}
