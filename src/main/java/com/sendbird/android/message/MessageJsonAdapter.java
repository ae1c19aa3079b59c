/*
 * Converts JSON trees to MessageData and back for XorJsonSerializer, building each message with
 * the current client context.
 */
package com.sendbird.android.message;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.internal.XorJsonSerializer;
import com.sendbird.android.internal.main.ClientContext;
import com.sendbird.android.shadow.com.google.gson.q;

public final class MessageJsonAdapter extends XorJsonSerializer {

    @Override
    public Object fromJsonTree(q json) {
        // The context comes from SendbirdChat on every call, not from a value stored in the
        // adapter.
        ClientContext context = SendbirdChat.requireChatMain(false).getClientContext();
        return new MessageData(context, json);
    }

    @Override
    public q toJsonTree(Object data) {
        MessageData message = (MessageData)data;
        return message.toJsonTree();
    }
}
