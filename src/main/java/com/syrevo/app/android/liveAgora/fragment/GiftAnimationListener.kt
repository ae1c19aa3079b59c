/*
 * Plays gift animations when the gift node changes. Every child in the snapshot is read as a gift
 * message and started either as the user's own animation or as another user's; the gift view is
 * shown and a ViewRunnable is posted five seconds later. The shared flag makes the first callback,
 * which delivers the data already present, only arm the listener without animating.
 */
package com.syrevo.app.android.liveAgora.fragment

import android.os.Handler
import android.os.Looper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.library.extensions.visible
import com.syrevo.app.android.liveAgora.pojo.NewLiveGiftAnimMessage
import kotlin.jvm.internal.Ref

class GiftAnimationListener(
    private val fragment: LiveChatFragment,
    private val isGiftDataListenerDataSet: Ref.BooleanRef,
    private val giftAnimMessage: Ref.ObjectRef<NewLiveGiftAnimMessage?>
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        // Both checks are needed: an empty node or the first delivery plays nothing.
        if(snapshot.exists() && isGiftDataListenerDataSet.element){

            for (ds in snapshot.children) {
                giftAnimMessage.element = ds.getValue(NewLiveGiftAnimMessage::class.java)
                // A null user_id never counts as the user's own gift.
                if(giftAnimMessage.element?.user_id != null && giftAnimMessage.element?.user_id == fragment.myUserId)
                    fragment.liveActivity!!.startOwnAnimation(giftAnimMessage.element?.gift_pic, giftAnimMessage.element?.gift_name, giftAnimMessage.element?.user_id) else
                    fragment.liveActivity!!.startOtherAnimation(giftAnimMessage.element?.user_name.toString(), giftAnimMessage.element?.gift_pic, giftAnimMessage.element?.gift_name, giftAnimMessage.element?.user_id)

                fragment.binding!!.lavOccasionGift.visible()
                // One ViewRunnable with 1 is posted on the main looper per child, 5000 ms later,
                // so several gifts queue several delayed runs.
                Handler(Looper.getMainLooper()).postDelayed(
                    ViewRunnable(fragment,1),5000)
            }
        }
        // The flag is set on every call, including calls with an empty snapshot.
        isGiftDataListenerDataSet.element = true
    }

    override fun onCancelled(error: DatabaseError) {
        //do nothing
    }

}
