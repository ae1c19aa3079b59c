package com.syrevo.app.android.chat.activity;

/**
 * Keeps the activity and the callback together for one chat load.
 */
public final class ChatLoadCallbackHandler implements com.sendbird.android.handler.i {

    public final NewChatBaseActivity activity;
    public final kotlin.jvm.functions.a callback;

    public ChatLoadCallbackHandler(NewChatBaseActivity activity, kotlin.jvm.functions.a callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
