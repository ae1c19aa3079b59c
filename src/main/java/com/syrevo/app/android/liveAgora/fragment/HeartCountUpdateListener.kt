package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener

class HeartCountUpdateListener(
    private val fragment: NewLiveChatFragment
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        // Each read adds one heart to the stored total, so 7 is written back as 8. A missing node
        // resets the count to 0.
        fragment.heartCount = if (snapshot.exists()) {
            snapshot.child("total_hearts").value.toString().toInt() + 1
        } else {
            0
        }
        fragment.liveHeartsDbReference?.runTransaction(object : Transaction.Handler {
            override fun doTransaction(currentData: MutableData): Transaction.Result {
                val count = if (currentData.value != null) {
                    currentData.child("total_hearts").value.toString().toInt() + 1
                } else {
                    0
                }
                val map = HashMap<String, String>()
                map["total_hearts"] = count.toString()
                currentData.value = map
                return Transaction.success(currentData)
            }

            override fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {
                if (committed && currentData != null) {
                    fragment.heartCount = currentData.child("total_hearts").value.toString().toInt()
                }
            }
        })
    }

    override fun onCancelled(databaseError: DatabaseError) {}
}
