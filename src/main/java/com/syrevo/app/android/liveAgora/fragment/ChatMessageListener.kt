/*
 * Turns each new child of the chat message node either into the end of the live session or into a
 * new row in the chat list. A message whose text is the IS_ASTRO_LEAVE_CONFIRM marker closes the
 * live screen or switches it back to the profile view, marks the session ended and shows a toast.
 * Any other message is appended to the fragment's list and adapter. Scrolling and the new-messages
 * label then depend on who sent the message and whether the reader has scrolled away from the
 * bottom. Only additions are handled.
 */
package com.syrevo.app.android.liveAgora.fragment

import android.content.Intent
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.library.extensions.gone
import com.library.extensions.invisible
import com.library.extensions.visible
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.liveAgora.pojo.NewLiveChatMessage

class ChatMessageListener(private val fragment : LiveChatFragment) : ChildEventListener {

    /**
     * Holds the most recently added message; onChildAdded assigns it before any read.
     */
    lateinit var chatMessage: NewLiveChatMessage

    override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildKey: String?) {
        // The non-null assertion throws if a child cannot be mapped to NewLiveChatMessage.
        chatMessage = dataSnapshot.getValue(NewLiveChatMessage::class.java)!!
        // Records whether the current user sent this message; the scrolling branch below reads it.
        fragment.isMyUserId = fragment.myUserId == chatMessage.user_id

        if(chatMessage.message == "IS_ASTRO_LEAVE_CONFIRM"){

            // The marker is skipped while the activity is already finishing.
            if(!fragment.liveActivity!!.isFinishing){
                // A null channel name counts as length 0 and takes the leaving branch.
                if((fragment.liveActivity?.channelName?.length ?: 0) < 8){
                    fragment.liveActivity?.setExit(true)

                    // For "free" orders the app starts MainActivity and finishes every activity in
                    // the task's affinity; otherwise only the live activity is closed, together
                    // with its task when it is the task root.
                    if (fragment.liveActivity?.orderDeductType == "free") {
                        val myIntent = Intent(
                            fragment.liveActivity,
                            MainActivity::class.java
                        )
                        fragment.startActivity(myIntent)
                        fragment.liveActivity!!.finishAffinity()
                    } else {
                        if(fragment.liveActivity!!.isTaskRoot) fragment.liveActivity?.finishAndRemoveTask() else fragment.liveActivity?.finish()//removes the Live activity and displays the background screen
                    }
                } else {
                    // Longer channel names keep the activity open: the timer is reset and the
                    // profile details replace the session UI.
                    fragment.resetTotalSecs()

                    fragment.liveActivity?.apply {
                        binding!!.astroProfileDetailsGroup.visible()
                        binding!!.liveSessionUiGroup.gone()
                    }
                }

                fragment.liveActivity?.markLiveSessionEnded()

                fragment.showToast("Live session has ended")
            }
        } else {
            fragment.chatMessagesListing.add(chatMessage)
            // Only the appended position is notified, which is the last index after add.
            fragment.adapter.notifyItemInserted(fragment.chatMessagesListing.size - 1)

            if (fragment.isMyUserId) {
                fragment.binding!!.rvLiveMessages.smoothScrollToPosition(fragment.chatMessagesListing.size - 1)
                fragment.binding!!.tvNewMessages.invisible()
            } else {
                // ScrollVisibilityListener maintains isListScroll. When the reader has scrolled
                // up, only the label is shown; otherwise the label's click handler is run as if it
                // were tapped.
                if (fragment.isListScroll) {
                    fragment.binding!!.tvNewMessages.visible()
                } else {
                    fragment.binding!!.tvNewMessages.performClick()
                }
            }
        }
    }

    override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildKey: String?) {
        //do nothing
    }

    override fun onChildRemoved(dataSnapshot: DataSnapshot) {
        //do nothing
    }

    override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildKey: String?) {
        //do nothing
    }

    override fun onCancelled(error: DatabaseError) {
        //do nothing
    }
}
