package com.syrevo.app.android.chat.activity;

import org.jetbrains.annotations.NotNull;

/**
 * Channel callbacks tied to one chat activity. viewsInit is handed on unchanged to
 * loadGroupChannel.
 */
public final class ChannelCallbacks implements com.sendbird.android.handler.d {
    final kotlin.jvm.functions.a viewsInit;
    final NewChatBaseActivity chatActivity;

    public ChannelCallbacks(@NotNull NewChatBaseActivity chatActivity, kotlin.jvm.functions.a viewsInit) {
        super();
        this.chatActivity = chatActivity;
        this.viewsInit = viewsInit;
    }

    @Override
    public void a() {
        String handlerId = this.chatActivity.getChannelHandlerId();
        // An empty handler id returns early, so w is never called with an empty id.
        if (handlerId.length() == 0) {
            return;
        }
        com.sendbird.android.C.m(true).w(handlerId);
    }

    @Override
    public void b() {
        this.chatActivity.showProgressDialog(false);
    }

    @Override
    public void c() {
        this.chatActivity.reloadMessages();
    }

    @Override
    public void d() {
        this.chatActivity.loadGroupChannel(this.viewsInit);
    }
}
