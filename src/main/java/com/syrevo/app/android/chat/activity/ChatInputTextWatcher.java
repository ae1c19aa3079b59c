package com.syrevo.app.android.chat.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class ChatInputTextWatcher implements TextWatcher {

    final NewChatActivity chatActivity;

    public ChatInputTextWatcher(NewChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Any change while not typing that leaves text in the field turns typing on. Typing
     * turns off only when it is already on and the text becomes empty.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (chatActivity.getMIsTyping()) {
            if ((s != null ? s.length() : 0) == 0) {
                chatActivity.setTyping(false);
            } else {
                chatActivity.setTyping(true);
            }
        } else if ((s != null ? s.length() : 0) != 0) {
            chatActivity.setTyping(true);
        }
    }
}
