/*
 * Bridges a group channel lookup to the activity: the callback given at construction is handed to
 * onGroupChannelLoaded together with the returned channel and error, and that method decides what
 * to do with the result.
 */
package com.syrevo.app.android.chat.activity;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatLoadCallbackHandler implements com.sendbird.android.handler.GetGroupChannelHandler {

    public final NewChatBaseActivity activity;
    public final Function0<Unit> callback;

    public ChatLoadCallbackHandler(NewChatBaseActivity activity, Function0<Unit> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Channel and error are passed on as given; either may be null.
     */
    @Override
    public void onResult(GroupChannel channel, SendbirdException e) {
        activity.onGroupChannelLoaded(callback, channel, e);
    }
}
