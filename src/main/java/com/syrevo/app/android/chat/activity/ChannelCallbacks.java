/*
 * Sendbird connection handler that routes connection events back to a NewChatBaseActivity: a first
 * connection loads the group channel with the viewsInit callback, a reconnect start shows the
 * progress dialog, a successful reconnect reloads messages, and a disconnect removes the
 * activity's channel handler.
 */
package com.syrevo.app.android.chat.activity;

import com.sendbird.android.SendbirdChat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ChannelCallbacks implements com.sendbird.android.handler.ConnectionHandler {
    final Function0<Unit> viewsInit;
    final NewChatBaseActivity chatActivity;

    public ChannelCallbacks(@NotNull NewChatBaseActivity chatActivity, Function0<Unit> viewsInit) {
        super();
        this.chatActivity = chatActivity;
        this.viewsInit = viewsInit;
    }

    @Override
    public void onDisconnected(String userId) {
        String handlerId = this.chatActivity.getCHANNEL_HANDLER_ID();
        // An empty handler id returns early, so removeChannelHandler is never called with an
        // empty id.
        if (handlerId.length() == 0) {
            return;
        }
        SendbirdChat.requireChatMain(true).removeChannelHandler(handlerId);
    }

    @Override
    public void onReconnectStarted() {
        this.chatActivity.showProgressDialog(false);
    }

    @Override
    public void onReconnectSucceeded() {
        this.chatActivity.reloadMessages();
    }

    @Override
    public void onConnected(String userId) {
        // viewsInit is passed through unchanged; this handler never invokes it itself.
        this.chatActivity.loadGroupChannel(this.viewsInit);
    }
}
