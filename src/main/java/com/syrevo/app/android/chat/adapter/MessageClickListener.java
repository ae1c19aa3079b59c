/*
 * Click handler for image bubbles: each instance captures the adapter, one file message and a
 * mode, and onClick hands the message to one of two adapter callbacks. Received and sent images
 * pass modes 1 and 2 to open the image; the sent-image error button passes 3, which reaches the
 * default branch.
 */
package com.syrevo.app.android.chat.adapter;

import android.view.View;

public final class MessageClickListener implements View.OnClickListener {
    // 1 and 2 open the image, anything else reports a failed message
    public final int mode;
    public final ChatMessageAdapter adapter;
    public final com.sendbird.android.message.FileMessage message;

    public MessageClickListener(ChatMessageAdapter adapter, com.sendbird.android.message.FileMessage message, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                adapter.getOnFailedMessageClicked().invoke(message);
                break;
            case 1:
                adapter.getOnImageMessageClicked().invoke(message);
                break;
            case 2:
                adapter.getOnImageMessageClicked().invoke(message);
                break;
            default:
                adapter.getOnFailedMessageClicked().invoke(message);
                break;
        }
    }
}
