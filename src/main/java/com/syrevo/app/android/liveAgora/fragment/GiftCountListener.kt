/*
 * Shows the number of gifts in the live session. The child count of the watched node is stored in
 * the shared counter and, when positive, written to the activity's total-gifts label with a
 * singular or plural word.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.library.extensions.visible
import com.syrevo.app.android.R
import kotlin.jvm.internal.Ref

class GiftCountListener(private val giftTotalCount: Ref.IntRef, private val fragment: LiveChatFragment) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            // childrenCount is a Long and is narrowed to Int here.
            val count = snapshot.childrenCount.toInt()
            giftTotalCount.element = count
            // A count of 0 leaves the label as it was; a missing node also leaves the counter
            // unchanged.
            if (count > 0) {
                fragment.liveActivity?.apply {
                val count = giftTotalCount.element
                binding!!.tvTotalGifts.visible()
                    // For example, 1 gives "1 " plus gift_text, and 3 gives "3 " plus gifts_text.
                    if (count == 1) {
                        binding!!.tvTotalGifts.text =
                            "$count " + getString(R.string.gift_text)
                    } else {
                        binding!!.tvTotalGifts.text =
                            "$count " + getString(R.string.gifts_text)
                    }
                }
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
        //do nothing
    }

}
