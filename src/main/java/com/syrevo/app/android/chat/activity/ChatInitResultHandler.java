/*
 * Bridges the chat SDK's init result back to NewChatBaseActivity: success hands the stored
 * viewsInit callback on to connectAndLoadChannel, and failure reports the error through AppDialogs
 * and ErrorReporter. Migration start is ignored.
 */
package com.syrevo.app.android.chat.activity;

import com.sendbird.android.exception.SendbirdException;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.ErrorReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Result handler of the chat SDK's init. A failure shows a popup when there is a message and
 * always writes a detailed log line.
 */
public final class ChatInitResultHandler implements com.sendbird.android.handler.InitResultHandler  {
    final NewChatBaseActivity chatActivity;
    final Function0<Unit> viewsInit;

    /**
     * viewsInit is only stored here; it is used once init succeeds.
     */
    public ChatInitResultHandler(@NotNull NewChatBaseActivity chatActivity, Function0<Unit> viewsInit) { super();
        this.chatActivity = chatActivity;
        this.viewsInit = viewsInit;
    }

    @Override
    public void onInitFailed(@NotNull SendbirdException exception) {
            // getLocalizedMessage may be null; the popup is skipped then, while the same null is
            // still appended to the log as the text "null".
            String popupMessage = exception.getLocalizedMessage();
            if (popupMessage != null) {
                AppDialogs.showFailurePopup(this.chatActivity, popupMessage);
            }

            String localizedMessage = exception.getLocalizedMessage();
            // Each field sits on its own labelled line, in the order message, code, user id, user
            // UUID, access token, channel URL, order id; the token line carries only a fixed
            // placeholder.
            StringBuilder stringBuilder = new StringBuilder("SendBirdException-");
            stringBuilder.append(localizedMessage);
            stringBuilder.append("\n                        code-");
            stringBuilder.append(exception.getCode());
            stringBuilder.append("\n                        Id-");
            stringBuilder.append(this.chatActivity.getUserId());
            stringBuilder.append("\n                        userUUID-");
            stringBuilder.append(this.chatActivity.getUserUUID());
            stringBuilder.append("\n                        userAccessToken-");
            stringBuilder.append("<redacted>");
            stringBuilder.append("\n                        channelUrl-");
            stringBuilder.append(this.chatActivity.getChannelUrl());
            stringBuilder.append("\n                        orderID-");
            stringBuilder.append(this.chatActivity.getOrderId());
            ErrorReporter.logException(stringBuilder.toString());


    }

    @Override
    public void onInitSucceed() {
        // Connects and loads the channel with the same viewsInit this handler was built with.
        this.chatActivity.connectAndLoadChannel(this.viewsInit);
    }

    /**
     * Migration start needs no handling here; the method body is empty.
     */
    @Override
    public void onMigrationStarted() {
    }

}
