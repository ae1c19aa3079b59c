package com.syrevo.app.android.chat.adapter;

import android.widget.ImageView;

import com.library.extensions.VisibilityKt;
import com.sendbird.android.message.I;
import com.sendbird.android.user.A;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.ChatSendItemBinding;

import kotlin.collections.z;
import kotlin.text.w;

public final class SentMessageViewHolder extends BaseChatViewHolder {
    private final ChatSendItemBinding binding;

    public SentMessageViewHolder(ChatMessageAdapter chatMessageAdapter, ChatSendItemBinding binding) {
        super(chatMessageAdapter, binding);
        this.binding = binding;
    }

    /**
     * Fills the text and optional quote, then switches on B(): SUCCEEDED shows delivery icon and
     * time, PENDING the progress view, any other status the error button.
     */
    public final void bindSentMessage(com.sendbird.android.message.i message,boolean showTime,boolean isDelivered,boolean isRead) {
        binding.chatBubbleSend.setText(message.q());
        if(message.w() != 0L){
            com.sendbird.android.message.i parentMessage = message.v();
            A parentSender;
            String secondUserName;
            if (parentMessage != null && (parentSender = parentMessage.A()) != null) {
                secondUserName = parentSender.e();
            } else {
                secondUserName = null;
            }

            // Label choice is the mirror of ReceivedMessageViewHolder: a match against the local
            // user id gives getOtherUserName here.
            if(w.E(secondUserName,chatMessageAdapter.getChatInfo().getUserId(),false)){
                binding.messageToReplyName.setText(chatMessageAdapter.getChatInfo().getOtherUserName());
            }else {
                binding.messageToReplyName.setText(chatMessageAdapter.getChatInfo().getUserName());
            }
            com.sendbird.android.message.i repliedMessage = message.v();
            binding.messageToReplyMessage.setText(
                    repliedMessage != null ? repliedMessage.q() : null
            );
            VisibilityKt.visible(binding.groupChatReplyMessageContainer);
        } else {
            VisibilityKt.gone(binding.groupChatReplyMessageContainer);
        }
        if (message.B() == I.SUCCEEDED) {
            VisibilityKt.gone(binding.progressSend);
            VisibilityKt.gone(binding.chatErrorButton);

            ImageView ivDelivered = binding.deliveryStatus;

            VisibilityKt.visible(ivDelivered);

            // Read takes priority over delivered; with neither set the sent icon shows.
            ivDelivered.setImageResource(
                    isRead ? R.drawable.icon_read :
                            (isDelivered && isDelivered) ? R.drawable.icon_delivered : R.drawable.icon_sent
            );
            if (showTime) {
                binding.textviewTime.setText(z.h(message.i()));
                VisibilityKt.visible(binding.textviewTime);
            } else {
                VisibilityKt.gone(binding.textviewTime);
            }

            // The quote is made clickable only in the SUCCEEDED branch, unlike the received row,
            // which always sets it.
            binding.groupChatReplyMessageContainer.setOnClickListener(new ChatItemClickListener(this.chatMessageAdapter, message,1));
        } else {
            VisibilityKt.gone(binding.dateTagView);
            VisibilityKt.gone(binding.textviewTime);
            // Delivery icon, time and date tag are hidden until the send succeeds.
            VisibilityKt.gone(binding.deliveryStatus);
            if (message.B() == I.PENDING) {
                VisibilityKt.visible(binding.progressSend);
                VisibilityKt.gone(binding.chatErrorButton);
            } else {
                VisibilityKt.gone(binding.progressSend);
                VisibilityKt.visible(binding.chatErrorButton);
                binding.chatErrorButton.setOnClickListener(new ChatItemClickListener(this.chatMessageAdapter,message,2));
            }
        }
    }
}
