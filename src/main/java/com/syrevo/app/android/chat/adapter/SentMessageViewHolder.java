/*
 * Binds a sent text row: sets the text, fills or hides the quote block for replies, then uses the
 * sending status to show the delivery icon and time, a progress view, or an error button. Unlike
 * the received row, a parent sender matching the user UUID labels the quote with the astrologer's
 * name and any other sender with the user's name. The quote opens its parent through
 * ChatItemClickListener only after a successful send; the error button passes mode 2, which
 * reaches the adapter's failed-message callback.
 */
package com.syrevo.app.android.chat.adapter;

import android.widget.ImageView;

import com.library.extensions.VisibilityKt;
import com.sendbird.android.message.SendStatus;
import com.sendbird.android.user.User;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.ChatSendItemBinding;

import com.syrevo.app.android.chat.utils.ChatDateUtils;

import kotlin.text.StringsKt;

public final class SentMessageViewHolder extends BaseChatViewHolder {
    private final ChatSendItemBinding binding;

    public SentMessageViewHolder(ChatMessageAdapter chatMessageAdapter, ChatSendItemBinding binding) {
        super(chatMessageAdapter, binding);
        this.binding = binding;
    }

    /**
     * Fills the text and optional quote, then switches on the sending status: SUCCEEDED shows delivery icon and
     * time, PENDING the progress view, any other status the error button.
     */
    public final void bindSentMessage(com.sendbird.android.message.BaseMessage message,boolean showTime,boolean isDelivered,boolean isRead) {
        binding.chatBubbleSend.setText(message.getMessage());
        // A zero parent id hides the quote container, so a recycled row drops an earlier quote.
        if(message.getParentMessageId() != 0L){
            com.sendbird.android.message.BaseMessage parentMessage = message.getParentMessage();
            User parentSender;
            String secondUserName;
            // secondUserName stays null when the parent or its sender is missing.
            if (parentMessage != null && (parentSender = parentMessage.getSender()) != null) {
                secondUserName = parentSender.getUserId();
            } else {
                secondUserName = null;
            }

            // Case-sensitive compare that also matches when both sides are null, for example a
            // missing parent sender with a null UUID.
            if(StringsKt.equals(secondUserName,chatMessageAdapter.getChatActivity().getUserUUID(),false)){
                binding.messageToReplyName.setText(chatMessageAdapter.getChatActivity().getAstrologerName());
            }else {
                binding.messageToReplyName.setText(chatMessageAdapter.getChatActivity().getUserName());
            }
            com.sendbird.android.message.BaseMessage repliedMessage = message.getParentMessage();
            // A missing parent sets the quote text to null, which shows an empty TextView.
            binding.messageToReplyMessage.setText(
                    repliedMessage != null ? repliedMessage.getMessage() : null
            );
            VisibilityKt.visible(binding.groupChatReplyMessageContainer);
        } else {
            VisibilityKt.gone(binding.groupChatReplyMessageContainer);
        }
        if (message.getSendingStatus() == SendStatus.SUCCEEDED) {
            VisibilityKt.gone(binding.progressSend);
            VisibilityKt.gone(binding.chatErrorButton);

            ImageView ivDelivered = binding.deliveryStatus;

            VisibilityKt.visible(ivDelivered);

            // Read wins over delivered and delivered over sent: isRead false with isDelivered true
            // gives icon_delivered; both false give icon_sent.
            ivDelivered.setImageResource(
                    isRead ? R.drawable.icon_read :
                            (isDelivered && isDelivered) ? R.drawable.icon_delivered : R.drawable.icon_sent
            );
            if (showTime) {
                binding.textviewTime.setText(ChatDateUtils.formatTime(message.getCreatedAt()));
                VisibilityKt.visible(binding.textviewTime);
            } else {
                VisibilityKt.gone(binding.textviewTime);
            }

            // Mode 1 casts the message to UserMessage and asks the adapter to scroll to its parent
            // when the quote is tapped.
            binding.groupChatReplyMessageContainer.setOnClickListener(new ChatItemClickListener(this.chatMessageAdapter, message,1));
        } else {
            // dateTagView is hidden only for unsent messages; the SUCCEEDED branch leaves its
            // visibility unchanged.
            VisibilityKt.gone(binding.dateTagView);
            VisibilityKt.gone(binding.textviewTime);
            VisibilityKt.gone(binding.deliveryStatus);
            // Taps on the quote do nothing while the message is pending or failed.
            binding.groupChatReplyMessageContainer.setOnClickListener(null);
            if (message.getSendingStatus() == SendStatus.PENDING) {
                VisibilityKt.visible(binding.progressSend);
                VisibilityKt.gone(binding.chatErrorButton);
            } else {
                VisibilityKt.gone(binding.progressSend);
                VisibilityKt.visible(binding.chatErrorButton);
                // Mode 2 falls to the default branch of ChatItemClickListener, which passes the
                // message to getOnFailedMessageClicked.
                binding.chatErrorButton.setOnClickListener(new ChatItemClickListener(this.chatMessageAdapter,message,2));
            }
        }
    }
}
