package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class AddUserNameTotalCountListener(
    private val newTotalCount: Ref.IntRef,
    private val fragment: NewLiveChatFragment
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // With no node yet, this user is taken as the first viewer, so the count starts at 1.
        if (!snapshot.exists()) newTotalCount.element = 1
        else {
            var total = snapshot.child("total_users").value.toString().toInt()
            // The step grows with the count: 20 becomes 21, 50 becomes 52, 80 becomes 83, 150
            // becomes 151.
            newTotalCount.element = when {
                total > 100 -> ++total
                total > 75 -> total + 3
                total > 25 -> total + 2
                else -> ++total
            }
        }
        val hashMap = HashMap<String, String>()
        hashMap["total_users"] = newTotalCount.element.toString()
        fragment.liveUsersCountDbReference?.setValue(hashMap)
    }

    override fun onCancelled(databaseError: DatabaseError) {
    }
}
