/*
 * Plays gift animations for entries that arrive after the first snapshot. The first delivery holds
 * the gifts already stored, so it only sets the shared flag. On each later delivery every child is
 * decoded into giftAnimMessage. It then goes either to the sender's own animation or to the one
 * for other users, and the fragment's sent-gift animation follows.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syrevo.app.android.liveAgora.pojo.NewLiveGiftAnimMessage
import kotlin.jvm.internal.Ref

class GiftsAnimationListener(
    private val isGiftDataListenerDataSet: Ref.BooleanRef,
    private val giftAnimMessage: Ref.ObjectRef<NewLiveGiftAnimMessage>,
    private val fragment: NewLiveChatFragment
) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if (dataSnapshot.exists()) {
            if(isGiftDataListenerDataSet.element) {
                for (list in dataSnapshot.children) {
                    giftAnimMessage.element = list.getValue(
                        NewLiveGiftAnimMessage::class.java
                    )
                    // An entry whose user_id is null never counts as the user's own, so it takes
                    // the other-user branch.
                    val isOwn =
                        giftAnimMessage.element?.user_id != null && giftAnimMessage.element?.user_id == fragment.myUserId
                    val userId = giftAnimMessage.element?.user_id
                    if (isOwn) {
                        fragment.liveActivity!!.ownUserAnim(
                            giftAnimMessage.element?.gift_pic,
                            giftAnimMessage.element?.gift_name,
                            userId
                        )

                    }else{

                        // A null user_name is passed as the text "null", since Kotlin's toString
                        // on a null reference returns that string.
                        fragment.liveActivity!!.otherUserAnim(
                            giftAnimMessage.element?.user_name.toString(),
                            giftAnimMessage.element?.gift_pic,
                            giftAnimMessage.element?.gift_name,
                            userId )
                    }
                    fragment.startGiftSentAnimation()
                }
            }
        }
        // The flag is set after the check, so the first snapshot never animates and every later
        // one does.
        isGiftDataListenerDataSet.element = true
    }

    override fun onCancelled(databaseError: DatabaseError) {}
}
