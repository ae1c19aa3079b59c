package com.syrevo.app.android.chat.adapter;

import com.syrevo.app.android.databinding.AdminChatBubbleBinding;

public final class AdminMessageViewHolder extends BaseChatViewHolder {
    private final AdminChatBubbleBinding binding;

    public AdminMessageViewHolder(ChatMessageAdapter chatMessageAdapter, AdminChatBubbleBinding binding) {
        super(chatMessageAdapter, binding);
        this.binding = binding;
    }

    /**
     * Admin rows show only the message text; no time, avatar or click handling is set here.
     */
    public final void bindAdminMessage(com.sendbird.android.message.BaseMessage message) {
        binding.chatBubbleAdminView.setText(message.getMessage());
    }
}
