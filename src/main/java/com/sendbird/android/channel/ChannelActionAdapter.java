/*
 * Routes a file-message send result by kind: kind 0 wraps the message and exception in a
 * MessageErrorInvoker and hands it, with a MessageSendHandler, to CoreUtils.runWhenReady, and any
 * other kind clears the swiped message on a chat activity.
 */
package com.sendbird.android.channel;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.ChannelEventHandler2;
import com.sendbird.android.internal.utils.CoreUtils;
import com.sendbird.android.message.FileMessage;
import com.syrevo.app.android.chat.activity.MessageSendHandler;
import com.syrevo.app.android.chat.activity.NewChatActivity;
import com.syrevo.app.android.chat.activity.NewChatBaseActivity;

public final class ChannelActionAdapter implements ChannelEventHandler2 {
    public final int kind;
    public final Object target;

    public ChannelActionAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onResult(FileMessage fileMessage, SendbirdException sendbirdException) {
        switch (this.kind) {
            case 0:
                {
                    MessageErrorInvoker invoker = new MessageErrorInvoker(fileMessage, sendbirdException);
                    CoreUtils.runWhenReady((MessageSendHandler) this.target, invoker);
                    return;
                }
            default:
                // The result arguments are unused here, and target must be a NewChatActivity or
                // the cast throws ClassCastException.
                NewChatBaseActivity.clearSwipedMessage((NewChatActivity) this.target);
                return;
        }
    }
}
