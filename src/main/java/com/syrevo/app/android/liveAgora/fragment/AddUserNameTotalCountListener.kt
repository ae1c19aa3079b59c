package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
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
        fragment.liveUsersCountDbReference?.runTransaction(object : Transaction.Handler {
            override fun doTransaction(currentData: MutableData): Transaction.Result {
                val next = if (currentData.value == null) 1
                    else nextCount(currentData.child("total_users").value.toString().toInt())
                val hashMap = HashMap<String, String>()
                hashMap["total_users"] = next.toString()
                currentData.value = hashMap
                return Transaction.success(currentData)
            }

            override fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {
                if (committed) {
                    currentData?.child("total_users")?.value?.toString()?.toIntOrNull()?.let { newTotalCount.element = it }
                }
            }
        })
    }

    private fun nextCount(total: Int): Int = when {
        total > 100 -> total + 1
        total > 75 -> total + 3
        total > 25 -> total + 2
        else -> total + 1
    }

    override fun onCancelled(databaseError: DatabaseError) {
    }
}
