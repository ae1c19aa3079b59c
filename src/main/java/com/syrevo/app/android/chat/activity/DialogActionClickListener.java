/*
 * Closes a chat dialog on click, and the constructor's parameter order chooses the mode: (Dialog,
 * activity) only dismisses, while (activity, Dialog) first stops recording and releases the
 * player.
 */
package com.syrevo.app.android.chat.activity;

import android.app.Dialog;
import android.view.View;

public final class DialogActionClickListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;
    public final NewChatBaseActivity activity;

    // constructor: (Dialog, NewChatBaseActivity)
    public DialogActionClickListener(Dialog dialog, NewChatBaseActivity activity) {
        this.mode = 0;
        this.dialog = dialog;
        this.activity = activity;
    }

    // constructor: (NewChatBaseActivity, Dialog)
    public DialogActionClickListener(NewChatBaseActivity activity, Dialog dialog) {
        this.mode = 1;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        NewChatBaseActivity chatActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Closes the dialog, as the chat dialog's dismiss button does.
                dialog.dismiss();
                return;
            default:
                // Recording is stopped and the player released before dismissing, so neither keeps
                // running once the dialog closes.
                chatActivity.stopRecording();
                chatActivity.releasePlayer();
                dialog.dismiss();
                return;
        }
    }
}
