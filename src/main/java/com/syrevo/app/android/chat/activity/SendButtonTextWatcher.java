/*
 * Keeps the send button enabled only while the message field holds text, checking again after
 * every edit.
 */
package com.syrevo.app.android.chat.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.syrevo.app.android.databinding.ChatScreenBinding;

public final class SendButtonTextWatcher implements TextWatcher {

    final NewChatActivity chatActivity;

    public SendButtonTextWatcher(NewChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ChatScreenBinding chatScreenBinding = chatActivity.binding;
        // The field is read from the binding rather than from the editable argument. Any
        // character, even a single space, enables the button, and empty or null text disables it.
        View view = chatScreenBinding.chatChatBoxSendBtn;
        ChatScreenBinding chatScreenBinding2 = chatActivity.binding;
        CharSequence text = chatScreenBinding2.chatChatBoxMessageEt.getText();
        view.setEnabled((text != null ? text.length() : 0) > 0);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
