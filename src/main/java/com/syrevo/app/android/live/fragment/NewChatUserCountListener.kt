package com.syrevo.app.android.live.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

/**
 * Listener to update the user count in the live streaming fragment
 */
class NewChatUserCountListener(
    private val newTotalCount: Ref.IntRef,
    private val fragment: NewChatFragment
) : ValueEventListener {
    /**
     * The count is stored as a string. A missing node starts at 1, so a stored "4" becomes "5".
     */
    override fun onDataChange(snapshot: DataSnapshot) {
        newTotalCount.element = if (snapshot.exists()) {
            // A non-numeric stored value throws NumberFormatException.
            val count = snapshot.child("totalCount").value.toString().toInt()
            count + 1
        } else {
            1
        }
        fragment.mFirebaseUsersCountRef!!.runTransaction(object : Transaction.Handler {
            override fun doTransaction(currentData: MutableData): Transaction.Result {
                val count = if (currentData.value != null) {
                    currentData.child("totalCount").value.toString().toInt() + 1
                } else {
                    1
                }
                val data = HashMap<String, String>()
                data["totalCount"] = count.toString()
                currentData.value = data
                return Transaction.success(currentData)
            }

            override fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {
                if (committed) {
                    currentData?.child("totalCount")?.value?.toString()?.toIntOrNull()?.let { newTotalCount.element = it }
                }
            }
        })
    }

    override fun onCancelled(databaseError: DatabaseError) {}
}
