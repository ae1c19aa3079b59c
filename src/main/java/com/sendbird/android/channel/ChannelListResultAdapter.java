/*
 * Routes a message-list result by kind: kind 0 forwards it to a GetMessagesHandler through
 * CoreUtils.runWhenReady with a ChannelMessagesErrorInvoker, and any other kind passes it to the
 * chat screen's previous-messages handler.
 */
package com.sendbird.android.channel;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.GetMessagesHandler;
import com.sendbird.android.internal.utils.CoreUtils;
import com.syrevo.app.android.chat.activity.NewChatBaseActivity;

import java.util.List;

public final class ChannelListResultAdapter implements GetMessagesHandler {
    public final int kind;
    public final Object target;

    public ChannelListResultAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onResult(List list, SendbirdException sendbirdException) {
        switch (this.kind) {
            case 0:
                {
                    ChannelMessagesErrorInvoker invoker = new ChannelMessagesErrorInvoker(list, sendbirdException);
                    CoreUtils.runWhenReady((GetMessagesHandler) this.target, invoker);
                    return;
                }
            default:
                // The list and exception pass through unchanged, and target must be a
                // NewChatBaseActivity or the cast throws ClassCastException.
                NewChatBaseActivity.onPreviousMessagesLoaded((NewChatBaseActivity) this.target, list, sendbirdException);
                return;
        }
    }
}
