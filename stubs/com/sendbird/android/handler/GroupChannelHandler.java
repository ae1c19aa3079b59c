// Stand-in for the Sendbird Chat SDK's GroupChannelHandler (not served): channel events, registered
// with SendbirdChatMain.addChannelHandler(id, handler).
package com.sendbird.android.handler;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;

public abstract class GroupChannelHandler {
    public abstract void onMessageReceived(GroupChannel channel, BaseMessage message);

    public void onReadStatusUpdated(GroupChannel channel) {
    }

    public void onDeliveryStatusUpdated(GroupChannel channel) {
    }

    public void onTypingStatusUpdated(GroupChannel channel) {
    }
}
