package com.sendbird.android;

import com.sendbird.android.exception.SendbirdException;
import com.syrevo.app.android.chat.activity.ChatConnectionHandler;

public final class UserResultCallback implements com.sendbird.android.handler.c {
    public final ChatConnectionHandler target;
    public final String userId;

    public UserResultCallback(ChatConnectionHandler chatConnectionHandler, String str) {
        this.target = chatConnectionHandler;
        this.userId = str;
    }

    @Override // com.sendbird.android.handler.c
    public final void a(com.sendbird.android.user.A user, SendbirdException sendbirdException) {
        // The id, user and exception are bundled into one m and handed on with the target. Nothing
        // is checked for null first.
        com.sendbird.android.internal.utils.m.e(this.target, new m(this.userId, user, sendbirdException));
    }
}
