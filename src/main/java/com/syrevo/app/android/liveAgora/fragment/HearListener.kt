/*
 * Runs the fragment's hearts animation on each change of the watched node. The first callback only
 * sets the shared flag, so data already present when the listener attaches plays nothing.
 */
package com.syrevo.app.android.liveAgora.fragment

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class HearListener(private val isHearListenerDataSet: Ref.BooleanRef, private val fragment: LiveChatFragment) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        if(snapshot.exists() && isHearListenerDataSet.element){
            fragment.showHeartsAnimation()
        }
        isHearListenerDataSet.element = true
    }

    override fun onCancelled(error: DatabaseError) {
        //do nothing
    }

}
