package com.sendbird.android;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.user.User;

public final class UserResultCallback implements ConnectHandler {
    public final ConnectHandler target;
    public final String userId;

    public UserResultCallback(ConnectHandler chatConnectionHandler, String str) {
        this.target = chatConnectionHandler;
        this.userId = str;
    }

    @Override
    public final void onConnected(User user, SendbirdException sendbirdException) {
        // The id, user and exception are bundled into one ConnectResultLambda and handed on with
        // the target. Nothing is checked for null first.
        com.sendbird.android.internal.utils.m.e(this.target, new ConnectResultLambda(this.userId, user, sendbirdException));
    }
}
