/*
 * Looks through the gift-animation entries for one sent by the current user and, on the first
 * match, sets the fragment's isSentGift flag to true. Each entry is written into the shared
 * giftAnimMessage ref, so afterwards the ref holds either the matching entry or the last entry
 * read.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.liveAgora.pojo.NewLiveGiftAnimMessage
import kotlin.jvm.internal.Ref

class AddUserNameGiftListener(
    private val giftAnimMessage: Ref.ObjectRef<NewLiveGiftAnimMessage>,
    private val fragment: NewLiveChatFragment
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            for (list in snapshot?.children!!) {
                giftAnimMessage.element = list.getValue(NewLiveGiftAnimMessage::class.java)
                if (giftAnimMessage.element?.user_id == fragment.myUserId) {
                    fragment.isSentGift = true
                    break
                }
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
    }
}
