/*
 * Reads a Firebase value snapshot and, when it exists, stores its messageCount child as the
 * fragment's message limit. In both cases it then starts the fragment's message listener.
 */
package com.syrevo.app.android.liveAgora.fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class MessageCountListener implements ValueEventListener {
    final LiveChatFragment fragment;

    public MessageCountListener(LiveChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            // The value goes through its string form, so a stored number 20 becomes "20" and then
            // the int 20.
            this.fragment.setMessageLimitCount(Integer.parseInt(String.valueOf(snapshot.child("messageCount").getValue())));
            this.fragment.initMsgListener();
        } else {
            this.fragment.initMsgListener();
        }
    }

    @Override
    public final void onCancelled(DatabaseError error) {
    }

}
