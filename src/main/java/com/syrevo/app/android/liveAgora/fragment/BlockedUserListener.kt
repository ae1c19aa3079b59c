/*
 * Keeps the live chat fragment's blocked state in step with a list of blocked-user records. Each
 * added or removed record is read into the shared holder, and if it names the current user the
 * fragment's isUserBlocked flag is set or cleared. After each event the message field is enabled
 * or disabled, and the live-call prompt is shown only while a request initiated by someone else is
 * pending and the user is not blocked. Changed and moved records are ignored.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.library.extensions.invisible
import com.library.extensions.visible
import com.syrevo.app.android.liveAgora.pojo.NewBlockedUserModel
import kotlin.jvm.internal.Ref

/**
 * blockedUserModel is a holder shared with the caller, so the last record read here stays visible
 * outside this listener.
 */
class BlockedUserListener(
    private val fragment: LiveChatFragment,
    private val blockedUserModel: Ref.ObjectRef<NewBlockedUserModel?>
) : ChildEventListener{

    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        if(!snapshot.exists()){
            return
        }
        blockedUserModel.element = snapshot.getValue(NewBlockedUserModel::class.java)

        // A record for another user leaves isUserBlocked as it was, so the current user's block
        // survives later events about others; equals on a null user_id yields false.
        if(blockedUserModel.element?.user_id.equals(fragment.myUserId)){
            fragment.isUserBlocked = true
        }

        // While the user is blocked, any open input sheet is closed and cleared, and the message
        // field is disabled.
        if(fragment.isUserBlocked){
            if(fragment.inputDialogSheet != null && fragment.inputDialogSheet?.isShowing == true) {
                fragment.inputDialogSheet?.dismiss()
            }
            fragment.clearInputSheet()
            fragment.binding!!.tvMessage.isEnabled = false
        } else {
            fragment.isUserBlocked = false
            fragment.binding!!.tvMessage.isEnabled = true
        }

        // For example, isRequestInitiated true, isMyRequestInitiated false and not blocked shows
        // the prompt; every other combination hides it with invisible, which keeps its layout
        // space.
        if(fragment.isRequestInitiated && !fragment.isMyRequestInitiated && !fragment.isUserBlocked) fragment.binding!!.rlLiveCall.visible() else fragment.binding!!.rlLiveCall.invisible()
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
      //do nothing
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
        if(!snapshot.exists()){
            return
        }
        blockedUserModel.element = snapshot.getValue(NewBlockedUserModel::class.java)

        // Removing a record for another user leaves the flag unchanged.
        if(blockedUserModel.element?.user_id.equals(fragment.myUserId)){
            fragment.isUserBlocked = false
        }

        if(fragment.isUserBlocked){
            if(fragment.inputDialogSheet != null) {
                fragment.inputDialogSheet?.dismiss()
            }
            fragment.clearInputSheet()
            fragment.binding!!.tvMessage.isEnabled = false
        } else {
            fragment.isUserBlocked = false
            fragment.binding!!.tvMessage.isEnabled = true
        }

        if(fragment.isRequestInitiated && !fragment.isMyRequestInitiated && !fragment.isUserBlocked) fragment.binding!!.rlLiveCall.visible() else fragment.binding!!.rlLiveCall.invisible()
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
        //do nothing
    }

    override fun onCancelled(error: DatabaseError) {
        //do nothing
    }
}
