/*
 * Acts on one chat message from a dialog button; the message and the activity are fixed at
 * construction. Resending goes through the activity, while removal runs RemoveMessageCoroutine
 * with the activity's message adapter on the IO launcher.
 */
package com.syrevo.app.android.chat.activity;

import android.content.DialogInterface;

import com.syrevo.app.android.chat.adapter.ChatMessageAdapter;
import com.syrevo.app.android.chat.adapter.RemoveMessageCoroutine;
import com.syrevo.app.android.utilities.BackgroundLauncher;

/**
 * Handles dialog clicks for one message. Mode 0 (the resend button) sends the message again; any
 * other mode acts as a remove confirmation.
 */
public final class MessageDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final NewChatBaseActivity activity;
    public final com.sendbird.android.message.BaseMessage message;

    public MessageDialogClickListener(
            NewChatBaseActivity chatActivity,
            com.sendbird.android.message.BaseMessage baseMessage,
            int mode
    ) {
        this.mode = mode;
        this.activity = chatActivity;
        this.message = baseMessage;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        com.sendbird.android.message.BaseMessage baseMessage = this.message;
        NewChatBaseActivity chatBaseActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Mode 0 ignores which button was pressed, so any click resends.
                chatBaseActivity.resendFailedMessage(baseMessage);
                return;
            default:
                // Only the negative button removes the message; positive or neutral clicks do
                // nothing here.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    ChatMessageAdapter chatMessageAdapter = chatBaseActivity.mChatAdapter;
                    ChatMessageAdapter chatMessageAdapter2 = chatMessageAdapter == null ? null : chatMessageAdapter;
                    chatMessageAdapter2.getClass();
                    BackgroundLauncher backgroundLauncher = BackgroundLauncher.INSTANCE;
                    // The adapter read at click time is the one handed to the coroutine.
                    BackgroundLauncher.launchIo(
                            new RemoveMessageCoroutine(chatMessageAdapter2, baseMessage)
                    );
                }
                return;
        }
    }
}
