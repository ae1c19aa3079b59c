/*
 * Shows the viewer count of the live session from the node's total_users child and stores it in
 * the shared counter.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.R
import kotlin.jvm.internal.Ref

class UserCountListener(
    private val userCount: Ref.IntRef,
    private val fragment: LiveChatFragment
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        if(snapshot.exists()){
                    // total_users must hold an integer value; toInt throws on anything else,
                    // including a missing child, whose value prints as "null".
                    userCount.element = snapshot.child("total_users").value.toString().toInt()

            fragment.liveActivity?.apply {
                val count = userCount.element
                if( count > 0){
                    // For example, 1 shows "1" and 5 shows "+5 " plus others_text; a count of 0 or
                    // less leaves the label unchanged.
                    binding!!.tvTotalUsers.text = if(count > 1) "+$count "+getString(R.string.others_text) else "$count"
                }
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
        //do nothing
    }

}
