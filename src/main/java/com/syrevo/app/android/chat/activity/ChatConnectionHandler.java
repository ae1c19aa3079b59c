/*
 * Reports a failed chat connection. When the connect callback carries an exception, it shows a
 * toast and logs the error through the activity; a successful connection does nothing.
 */
package com.syrevo.app.android.chat.activity;

import com.sendbird.android.exception.SendbirdException;

public final class ChatConnectionHandler implements com.sendbird.android.handler.ConnectHandler {

    public final NewChatBaseActivity activity;

    public ChatConnectionHandler(NewChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConnected(com.sendbird.android.user.User user, SendbirdException ex) {
        if (ex != null) {
            this.activity.showLongToast("Unable to connect chat. Please try again later.");
            this.activity.logSendbirdError(ex);
        }
    }
}
