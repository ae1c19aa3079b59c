package com.syrevo.app.android.chat.adapter;

import android.view.View;

import com.sendbird.android.message.UserMessage;

public final class ChatItemClickListener implements View.OnClickListener {
    // 0 and 1 jump to the replied message, anything else reports a failed message
    public final int mode;
    public final ChatMessageAdapter adapter;
    public final com.sendbird.android.message.BaseMessage message;

    public ChatItemClickListener(ChatMessageAdapter adapter, com.sendbird.android.message.BaseMessage message, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 cast the message to UserMessage, so passing a message of another type throws
        // ClassCastException; the error button's mode 2 falls to default.
        switch (mode) {
            case 0:
                ChatMessageAdapter.scrollToMessage(
                        adapter,
                        (UserMessage) message
                );
                break;
            case 1:
                ChatMessageAdapter.scrollToMessage(this.adapter,(UserMessage) this.message);
                break;
            default:
                adapter.getOnFailedMessageClicked().invoke(message);
                break;
        }

    }
}
