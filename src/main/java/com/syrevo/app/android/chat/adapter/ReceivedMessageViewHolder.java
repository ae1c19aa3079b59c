package com.syrevo.app.android.chat.adapter;

import android.content.Context;

import com.library.extensions.VisibilityKt;
import com.sendbird.android.user.A;
import com.syrevo.app.android.chat.utils.AvatarUtils;
import com.syrevo.app.android.databinding.ChatTextReceiveBinding;

import kotlin.collections.z;
import kotlin.text.w;

public final class ReceivedMessageViewHolder extends BaseChatViewHolder {
    private final ChatTextReceiveBinding binding;

    public ReceivedMessageViewHolder(ChatMessageAdapter chatMessageAdapter, ChatTextReceiveBinding binding) {
        super(chatMessageAdapter, binding);
        this.binding = binding;
    }

    public final void bindReceivedMessage(com.sendbird.android.message.i message,boolean showProfile,boolean showTime) {
        binding.chatBubbleReceive.setText(message.q());
        // A non-zero w() shows the quote block filled from v(); otherwise it is hidden so a
        // recycled row drops an old quote.
        if (message.w() != 0) {
            com.sendbird.android.message.i parentMessage = message.v();
            A parentSender;
            String secondUserName;
            // secondUserName stays null when either the parent or its sender is missing, and w.E
            // below then receives null.
            if (parentMessage != null && (parentSender = parentMessage.A()) != null) {
                secondUserName = parentSender.e();
            } else {
                secondUserName = null;
            }
            // A match against the local user id labels the quote with getUserName, anything else
            // with getOtherUserName.
            if (w.E(secondUserName, chatMessageAdapter.getChatInfo().getUserId(), false)) {
                binding.messageToReplyName.setText(chatMessageAdapter.getChatInfo().getUserName());
            } else {
                binding.messageToReplyName.setText(chatMessageAdapter.getChatInfo().getOtherUserName());
            }
            com.sendbird.android.message.i repliedMessage = message.v();
            binding.messageToReplyMessage.setText(
                    repliedMessage != null ? repliedMessage.q() : null
            );
            VisibilityKt.visible(binding.groupChatReplyMessageContainer);
        } else {
            VisibilityKt.gone(binding.groupChatReplyMessageContainer);
        }

        // The listener is set even when the quote is hidden; a gone view receives no clicks.
        binding.groupChatReplyMessageContainer.setOnClickListener(new ChatItemClickListener(this.chatMessageAdapter,message,0));
        if (showProfile) {
            Context context = binding.chatBubbleReceiveProfile.getContext();
            A user = message.A();
            AvatarUtils.loadProfileImage(binding.chatBubbleReceiveProfile, String.valueOf(user != null ? user.d() : null), context);
            VisibilityKt.visible(binding.chatBubbleReceiveProfile);
        } else {
            VisibilityKt.gone(binding.chatBubbleReceiveProfile);
        }

        if (showTime) {
            binding.textviewTime.setText(z.h(message.i()));
            VisibilityKt.visible(binding.textviewTime);
        } else {
            VisibilityKt.gone(binding.textviewTime);
        }
    }
}
