/*
 * Reads the host's voice-call availability flag from Firebase, publishes it through the shared
 * refs and the fragment, and toasts the new state.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class CallStatusListener(private val fragment: LiveChatFragment, private val acceptCallRequest: Ref.BooleanRef, private val message: Ref.ObjectRef<String>) :
    ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot.exists()) {
            // The value is turned into a string and parsed with toBoolean, so only "true" in any
            // letter case enables calls; a missing child gives "null" and so false.
            acceptCallRequest.element = snapshot.child("voice_call_status").value.toString().toBoolean()
            fragment.isRequestInitiated = acceptCallRequest.element
            fragment.updateCallPriceUi()
            // The toast appears only when the name is set and the image is non-empty.
            fragment.astroName?.let { astroName ->
                if (fragment.astroImage?.isNotEmpty() == true) {
                    if (fragment.isRequestInitiated) {
                        message.element = "${astroName} is available for call"
                    } else {
                        message.element = "${astroName} has disabled call request"
                    }
                    fragment.showErrorToast(message.element)
                }
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
