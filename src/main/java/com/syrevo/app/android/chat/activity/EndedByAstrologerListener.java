/*
 * Firebase listener that watches for an astrologer ending the chat. It finds the snapshot child
 * whose key equals the activity's order id, compared case-sensitively, and scans that node's
 * values for ended_by_astrologer. On a match not yet handled it records the end reason, then in
 * the foreground cancels the timer and shows the end dialog, or in the background marks the chat
 * as already ended, and finally marks it ended by the astrologer.
 */
package com.syrevo.app.android.chat.activity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.ApplicationClass;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class EndedByAstrologerListener implements ValueEventListener {
    final NewChatBaseActivity chatActivity;

    public EndedByAstrologerListener(@NotNull NewChatBaseActivity chatActivity) {
        super();
        this.chatActivity = chatActivity;
    }

    /**
     * Read cancellations are ignored and change no state.
     */
    @Override
    public void onCancelled(@NotNull DatabaseError error) {
    }

    @Override
    public void onDataChange(@NotNull DataSnapshot snapshot) {
        for (DataSnapshot data : snapshot.getChildren()) {
            if (StringsKt.equals(data.getKey(), chatActivity.getOrderId(), false)) {
                for (DataSnapshot snapshot2 : data.getChildren()) {
                    // A null child value becomes the string "null" here and never matches.
                    if (String.valueOf(snapshot2.getValue()).equals("ended_by_astrologer") && !chatActivity.getAlreadyEndedByAstrologer()) {
                        ((ApplicationClass) chatActivity.getApplicationContext()).setChatEndReason("ended_by_astrologer");
                        if (((ApplicationClass) chatActivity.getApplicationContext()).isForeground()) {
                            if (!chatActivity.isFinishing() && !chatActivity.getTimeOut()) {
                                chatActivity.cancelTimer();
                                NewChatBaseActivity activity = chatActivity;
                                activity.showChatDialog(activity.getString(R.string.chat_end_msg), true, true, false);
                            }
                        } else {
                            chatActivity.markChatAlreadyEnded();
                        }
                        chatActivity.markEndedByAstrologer();
                    }
                }
            }
        }
    }
}
