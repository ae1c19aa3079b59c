/*
 * Keeps the chat input and the live-call button in step with the block list. Each added or removed
 * child is read into the shared blockedUserModel ref. Only an entry carrying myUserId changes
 * isUserBlocked, and the UI is then refreshed from that flag. A blocked user loses the input sheet
 * and the message field.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.syrevo.app.android.liveAgora.pojo.NewBlockedUserModel
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.visible
import kotlin.jvm.internal.Ref

class BlockUsersListener(
    private val blockedUserModel: Ref.ObjectRef<NewBlockedUserModel>,
    private val fragment: NewLiveChatFragment
) : ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        if (!snapshot.exists()) {
            return
        }
        blockedUserModel.element = snapshot.getValue(NewBlockedUserModel::class.java)
        // An entry for another user leaves isUserBlocked unchanged, so an earlier block stays in
        // force.
        if (blockedUserModel.element?.user_id == fragment.myUserId) {
            fragment.isUserBlocked = true
        }

        // The sheet is both dismissed and set to null, so a later refresh cannot reuse a dismissed
        // dialog.
        if (fragment.isUserBlocked) {
            fragment.inputDialogSheet?.dismiss()
            fragment.inputDialogSheet = null
            fragment.binding.tvMessage.isEnabled = false
        }
        else {
            fragment.isUserBlocked = false
            fragment.binding.tvMessage.isEnabled = true
        }
        // The call button shows only when a request is under way, the request is not this user's
        // own, and the user is not blocked.
        if (fragment.isRequestInitiated && !fragment.isMyRequestInitiated && !fragment.isUserBlocked) fragment.binding.rlLiveCall.visible() else fragment.binding.rlLiveCall.invisible()
    }

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onChildRemoved(snapshot: DataSnapshot) {
        if (!snapshot.exists()) {
            return
        }
        blockedUserModel.element = snapshot.getValue(NewBlockedUserModel::class.java)
        // Removing this user's own entry lifts the block. The code below then enables the message
        // field again.
        if (blockedUserModel.element?.user_id == fragment.myUserId) {
            fragment.isUserBlocked = false
        }

        if (fragment.isUserBlocked) {
            fragment.inputDialogSheet?.dismiss()
            fragment.inputDialogSheet = null
            fragment.binding.tvMessage.isEnabled = false
        }
        else {
            fragment.isUserBlocked = false
            fragment.binding.tvMessage.isEnabled = true
        }
        if (fragment.isRequestInitiated && !fragment.isMyRequestInitiated && !fragment.isUserBlocked) fragment.binding.rlLiveCall.visible() else fragment.binding.rlLiveCall.invisible()
    }

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
