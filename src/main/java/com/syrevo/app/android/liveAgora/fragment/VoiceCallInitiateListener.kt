/*
 * Reads the voice_call_status flag from a Firebase snapshot, stores it in the shared holder and
 * the fragment, and refreshes the call-request button. When the fragment's name and image are set,
 * it then shows a toast with the new state.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class VoiceCallInitiateListener(
    private val acceptCallRequest: Ref.BooleanRef,
    private val fragment: NewLiveChatFragment,
    private val message: Ref.ObjectRef<String>
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            // The value is turned to text first, so a missing child reads as "null" and becomes
            // false; only "true", in any letter case, gives true.
            acceptCallRequest.element =
                "${snapshot.child("voice_call_status").value}".toBoolean()
            fragment.isRequestInitiated = acceptCallRequest.element
            fragment.setCallRequestButton()

            if (fragment.astroName != null && !fragment.astroImage.isNullOrEmpty()) {
                if (fragment.isRequestInitiated) {
                    message.element = "${fragment.astroName} is available for call"
                } else {
                    message.element = "${fragment.astroName} has disabled call request"
                }
                fragment.showShortToast(message.element)
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {

    }
}
