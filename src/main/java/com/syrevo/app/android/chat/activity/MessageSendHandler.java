/*
 * Receives text message send results, selected by mode. Mode 0 delegates to
 * NewChatBaseActivity.onMessageSendResult, and any other mode handles the outcome inline, in the
 * same way as mode 1 of MessageCallbackHandler does for file messages.
 */
package com.syrevo.app.android.chat.activity;

import com.sendbird.android.exception.SendbirdException;
import com.syrevo.app.android.utilities.BackgroundLauncher;

public final class MessageSendHandler implements com.sendbird.android.handler.l {

    public final int mode;
    public final NewChatBaseActivity activity;

    public MessageSendHandler(NewChatBaseActivity chatActivity, int i) {
        this.mode = i;
        this.activity = chatActivity;
    }

    @Override
    public final void a(com.sendbird.android.message.O message, SendbirdException ex) {
        NewChatBaseActivity chatActivity = this.activity;
        switch (this.mode) {
            case 0:
                NewChatBaseActivity.onMessageSendResult(chatActivity, message, ex);
                return;
            default:
                // Failure logs the error, lets the activity handle the send failure and marks the
                // message failed in the adapter; success launches MessageSentCoroutine on the IO
                // launcher.
                if (ex != null) {
                    ex.getMessage();
                    chatActivity.logSendbirdError(ex);
                    chatActivity.handleSendFailure();
                    chatActivity.mChatAdapter.markMessageFailed(message);
                } else {
                    BackgroundLauncher.INSTANCE.getClass();
                    BackgroundLauncher.launchIo(new MessageSentCoroutine(chatActivity, message, null));
                }
                return;
        }
    }
}
