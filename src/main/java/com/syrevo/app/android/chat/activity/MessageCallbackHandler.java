/*
 * Receives file message send results and routes them by the mode set at construction. target is
 * cast per mode, so it must be a NewChatBaseActivity for modes 0 to 2 and a handler of the same
 * interface for any other mode. Modes 0 and 2 hand off to static methods on NewChatBaseActivity,
 * mode 1 handles failure and success inline, and any other mode forwards the result.
 */
package com.syrevo.app.android.chat.activity;

import com.sendbird.android.exception.SendbirdException;
import com.syrevo.app.android.utilities.BackgroundLauncher;

public final class MessageCallbackHandler implements com.sendbird.android.handler.f {

    public final int mode;
    public final Object target;

    public MessageCallbackHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void a(com.sendbird.android.message.j message, SendbirdException ex) {
        Object target = this.target;
        switch (mode) {
            case 0:
                NewChatBaseActivity.onFileSendResult(
                        (NewChatBaseActivity) target,
                        message,
                        ex
                );
                return;
            case 1: {
                NewChatBaseActivity chatActivity = (NewChatBaseActivity) target;
                // On failure the error is logged, the activity handles the send failure, and the
                // message is marked failed in the adapter. On success FileSentCoroutine runs on
                // the IO launcher with the sent message.
                if (ex != null) {
                    ex.getMessage();
                    chatActivity.logSendbirdError(ex);
                    chatActivity.handleSendFailure();
                    chatActivity.mChatAdapter.markMessageFailed(message);
                } else {
                    BackgroundLauncher.INSTANCE.getClass();
                    BackgroundLauncher.launchIo(new FileSentCoroutine(chatActivity, message, null));
                }
                return;
            }
            case 2:
                NewChatBaseActivity.onFileMessageResult(
                        (NewChatBaseActivity) target,
                        message,
                        ex
                );
                return;
            default: {
                // Forwards the result to the wrapped handler
                com.sendbird.android.internal.utils.q result = new com.sendbird.android.internal.utils.q(message, ex);
                com.sendbird.android.internal.utils.m.e((com.sendbird.android.handler.f) target, result);
                return;
            }
        }
    }
}
