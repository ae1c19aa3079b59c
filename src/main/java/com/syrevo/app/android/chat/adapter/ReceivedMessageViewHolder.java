/*
 * Binds a received text row: sets the text, fills or hides a quote block for replies, and shows or
 * hides the sender avatar and time by caller flags. The quote's name line compares the parent
 * sender's id with the chat activity's user UUID to choose between the user's name and the
 * astrologer's name. A tap on the quote goes through ChatItemClickListener, which scrolls the list
 * to the parent message.
 */
package com.syrevo.app.android.chat.adapter;

import android.content.Context;

import com.library.extensions.VisibilityKt;
import com.sendbird.android.user.User;
import com.syrevo.app.android.chat.utils.ChatDateUtils;
import com.syrevo.app.android.utilities.ViewUtils;
import com.syrevo.app.android.databinding.ChatTextReceiveBinding;

import kotlin.text.StringsKt;

public final class ReceivedMessageViewHolder extends BaseChatViewHolder {
    private final ChatTextReceiveBinding binding;

    public ReceivedMessageViewHolder(ChatMessageAdapter chatMessageAdapter, ChatTextReceiveBinding binding) {
        super(chatMessageAdapter, binding);
        this.binding = binding;
    }

    public final void bindReceivedMessage(com.sendbird.android.message.BaseMessage message,boolean showProfile,boolean showTime) {
        binding.chatBubbleReceive.setText(message.getMessage());
        // A non-zero parent id shows the quote block filled from the parent message; otherwise it is hidden so a
        // recycled row drops an old quote.
        if (message.getParentMessageId() != 0) {
            com.sendbird.android.message.BaseMessage parentMessage = message.getParentMessage();
            User parentSender;
            String secondUserName;
            // secondUserName stays null when either the parent or its sender is missing, and equals
            // below then receives null.
            if (parentMessage != null && (parentSender = parentMessage.getSender()) != null) {
                secondUserName = parentSender.getUserId();
            } else {
                secondUserName = null;
            }
            // Case-sensitive compare; Kotlin's nullable equals also returns true when both sides
            // are null. A match labels the quote with the user's name, anything else with the
            // astrologer's name.
            if (StringsKt.equals(secondUserName, chatMessageAdapter.getChatActivity().getUserUUID(), false)) {
                binding.messageToReplyName.setText(chatMessageAdapter.getChatActivity().getUserName());
            } else {
                binding.messageToReplyName.setText(chatMessageAdapter.getChatActivity().getAstrologerName());
            }
            // The parent is read again; when it is missing, the quote text is set to null, which
            // shows an empty TextView.
            com.sendbird.android.message.BaseMessage repliedMessage = message.getParentMessage();
            binding.messageToReplyMessage.setText(
                    repliedMessage != null ? repliedMessage.getMessage() : null
            );
            VisibilityKt.visible(binding.groupChatReplyMessageContainer);
        } else {
            VisibilityKt.gone(binding.groupChatReplyMessageContainer);
        }

        // Set on every bind, even when the quote is hidden; mode 0 casts the message to
        // UserMessage when tapped.
        binding.groupChatReplyMessageContainer.setOnClickListener(new ChatItemClickListener(this.chatMessageAdapter,message,0));
        if (showProfile) {
            Context context = binding.chatBubbleReceiveProfile.getContext();
            User user = message.getSender();
            // As in the image row, a missing sender or URL reaches loadProfileImage as the text
            // "null".
            ViewUtils.loadProfileImage(binding.chatBubbleReceiveProfile, String.valueOf(user != null ? user.getProfileImageUrl() : null), context);
            VisibilityKt.visible(binding.chatBubbleReceiveProfile);
        } else {
            VisibilityKt.gone(binding.chatBubbleReceiveProfile);
        }

        if (showTime) {
            binding.textviewTime.setText(ChatDateUtils.formatTime(message.getCreatedAt()));
            VisibilityKt.visible(binding.textviewTime);
        } else {
            VisibilityKt.gone(binding.textviewTime);
        }
    }
}
