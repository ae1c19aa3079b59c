package com.syrevo.app.android.live.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.MutableData
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

/**
 * Listener to handle the heart click action in streaming activity
 */
class NewChatHeartCountListener (
    private val heartCount: Ref.IntRef,
    private val fragment: NewChatFragment
) : ValueEventListener {

    /**
     * Unlike the user count, a missing node starts at 0. Otherwise the stored value goes up by
     * one, so "7" becomes "8".
     */
    override fun onDataChange(snapshot: DataSnapshot) {
        heartCount.element =
            if (snapshot.exists()) (snapshot.child("heartCount").value.toString().toInt()
                    + 1) else 0
        fragment.mFirebaseHeartsAnimRef!!.runTransaction(object : Transaction.Handler {
            override fun doTransaction(currentData: MutableData): Transaction.Result {
                val count = if (currentData.value != null) {
                    currentData.child("heartCount").value.toString().toInt() + 1
                } else {
                    0
                }
                val data = HashMap<String, String>()
                data["heartCount"] = count.toString()
                currentData.value = data
                return Transaction.success(currentData)
            }

            override fun onComplete(error: DatabaseError?, committed: Boolean, currentData: DataSnapshot?) {
                if (committed) {
                    currentData?.child("heartCount")?.value?.toString()?.toIntOrNull()?.let { heartCount.element = it }
                }
            }
        })

    }

    override fun onCancelled(error: DatabaseError) {}
}
