package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class TotalUsersCounter(
    private val newTotalCount: Ref.IntRef,
    private val fragment: LiveChatFragment
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        // A missing node starts the count at 1.
        if (!snapshot.exists()) {
            newTotalCount.element = 1
        } else {
            // A missing or non-numeric total_users makes toInt() throw.
            val currentCount = snapshot.child("total_users").value.toString().toInt()

            // The step depends on the count: up to 25 adds 1, 26 to 75 adds 2, 76 to 100 adds 3,
            // above 100 adds 1. Example: 80 becomes 83, 101 becomes 102.
            if (currentCount<=100) {
                if (currentCount > 75) {
                    newTotalCount.element = currentCount+3
                } else if (currentCount > 25) {
                    newTotalCount.element = currentCount+2
                }else{
                    newTotalCount.element = currentCount+1
                }
            }else{
                newTotalCount.element = currentCount+1
            }

        }

        // Update the database with the new total
        fragment.liveUsersCountDbReference?.runTransaction(object : Transaction.Handler {
            override fun doTransaction(currentData: MutableData): Transaction.Result {
                val next = if (currentData.value == null) 1
                    else nextCount(currentData.child("total_users").value.toString().toInt())
                val userCountMap = HashMap<String, String>()
                userCountMap["total_users"] = next.toString()
                // The new value replaces the whole node with only total_users, stored as a string.
                currentData.value = userCountMap
                return Transaction.success(currentData)
            }

            override fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {
                if (committed) {
                    currentData?.child("total_users")?.value?.toString()?.toIntOrNull()?.let { newTotalCount.element = it }
                }
            }
        })
    }

    private fun nextCount(currentCount: Int): Int = when {
        currentCount > 100 -> currentCount + 1
        currentCount > 75 -> currentCount + 3
        currentCount > 25 -> currentCount + 2
        else -> currentCount + 1
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
