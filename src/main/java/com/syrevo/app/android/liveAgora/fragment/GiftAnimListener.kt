/*
 * Scans the gift-animation entries on each data change and marks the fragment once an entry from
 * the local user is found.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.liveAgora.pojo.NewLiveGiftAnimMessage
import kotlin.jvm.internal.Ref

// Handles gift animation messages
class GiftAnimListener(
    private val fragment: LiveChatFragment,
    private val giftAnimMessage: Ref.ObjectRef<NewLiveGiftAnimMessage?>
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            for (ds in snapshot.children) {
                // The shared ref is overwritten for each child, so after the loop it holds the
                // matching entry or, with no match, the last child read.
                giftAnimMessage.element = ds.getValue<NewLiveGiftAnimMessage>(NewLiveGiftAnimMessage::class.java)

                if (giftAnimMessage.element?.user_id == fragment.myUserId) {
                    fragment.markSentGift()
                    return
                }
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
