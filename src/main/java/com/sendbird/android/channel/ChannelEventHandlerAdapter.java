/*
 * Adapts a ChannelEventHandler2 so that a file-message result reaches it either deferred or
 * directly, as chosen by the kind fixed at construction.
 */
package com.sendbird.android.channel;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.ChannelEventHandler2;
import com.sendbird.android.internal.utils.CoreUtils;
import com.sendbird.android.message.FileMessage;

public final class ChannelEventHandlerAdapter implements ChannelEventHandler2 {
    public final int kind;
    public final ChannelEventHandler2 listener;

    public ChannelEventHandlerAdapter(ChannelEventHandler2 channelEventHandler, int kind) {
        this.kind = kind;
        this.listener = channelEventHandler;
    }

    @Override
    public final void onResult(FileMessage fileMessage, SendbirdException sendbirdException) {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 packs both arguments into a MessageErrorNotifier and hands it, with
                    // the listener, to CoreUtils.runWhenReady.
                    MessageErrorNotifier notifier = new MessageErrorNotifier(fileMessage, sendbirdException);
                    CoreUtils.runWhenReady(this.listener, notifier);
                    return;
                }
            default:
                // Every other kind calls the listener at once on the calling thread.
                this.listener.onResult(fileMessage, sendbirdException);
                return;
        }
    }
}
