/*
 * Binds a sent image row from the message's sending status, switching which of the image click,
 * delivery icon, time, progress view and error button are shown. Successful sends open the image
 * through MessageClickListener mode 2; failed sends route the error button through mode 3 to the
 * adapter's failed-message callback. The read and delivered flags come from the caller.
 */
package com.syrevo.app.android.chat.adapter;

import android.widget.ImageView;

import com.library.extensions.ImagesLoadingKt;
import com.library.extensions.VisibilityKt;
import com.sendbird.android.message.SendStatus;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.ChatImageSendBinding;

import com.syrevo.app.android.chat.utils.ChatDateUtils;

public final class SentImageViewHolder extends BaseChatViewHolder {
    private final ChatImageSendBinding binding;

    public SentImageViewHolder(ChatMessageAdapter chatMessageAdapter, ChatImageSendBinding binding) {
        super(chatMessageAdapter, binding);
        this.binding = binding;
    }

    /**
     * Three states by sending status: SUCCEEDED shows the image, delivery icon and optional time; PENDING
     * shows the progress view; any other status shows the error button wired to the failed-message
     * callback.
     */
    public final void bindSentImage(com.sendbird.android.message.FileMessage message, boolean showTime, boolean isDelivered, boolean isRead) {
        if (message.getSendingStatus() == SendStatus.SUCCEEDED) {
            ImagesLoadingKt.loadImageUrl(binding.chatBubbleImageSend, message.getUrl(), null, binding.chatBubbleImageSend.getContext());
            // Mode 2 reaches getOnImageMessageClicked.
            binding.chatBubbleImageSend.setOnClickListener(new MessageClickListener(this.chatMessageAdapter,message,2));

            ImageView ivDelivered = binding.deliveryStatus;
            VisibilityKt.visible(ivDelivered);

            // Read wins over delivered and delivered over sent: isRead false with isDelivered true
            // gives icon_delivered; both false give icon_sent.
            ivDelivered.setImageResource(
                    isRead ? R.drawable.icon_read :
                            (isDelivered && isDelivered) ? R.drawable.icon_delivered : R.drawable.icon_sent
            );

            VisibilityKt.gone(binding.progressImageSend);
            VisibilityKt.gone(binding.chatImageErrorButton);

            if (showTime) {
                binding.textviewTime.setText(ChatDateUtils.formatTime(message.getCreatedAt()));
                VisibilityKt.visible(binding.textviewTime);
            } else {
                VisibilityKt.gone(binding.textviewTime);
            }

        } else {
            // The URL is loaded in this branch too, so pending and failed rows still request the
            // image.
            ImagesLoadingKt.loadImageUrl(binding.chatBubbleImageSend, message.getUrl(), null, binding.chatBubbleImageSend.getContext());
            // dateTagView is hidden only here; the SUCCEEDED branch leaves its visibility
            // unchanged.
            VisibilityKt.gone(binding.dateTagView);
            VisibilityKt.gone(binding.textviewTime);
            VisibilityKt.gone(binding.deliveryStatus);
            // Clearing the listener stops a recycled row from opening the image of a message that
            // has not succeeded.
            binding.chatBubbleImageSend.setOnClickListener(null);
            if (message.getSendingStatus() == SendStatus.PENDING) {
                VisibilityKt.visible(binding.progressImageSend);
                VisibilityKt.gone(binding.chatImageErrorButton);
            } else {
                VisibilityKt.gone(binding.progressImageSend);
                VisibilityKt.visible(binding.chatImageErrorButton);
                // Mode 3 has no case in MessageClickListener, so the default branch calls
                // getOnFailedMessageClicked.
                binding.chatImageErrorButton.setOnClickListener(new MessageClickListener(this.chatMessageAdapter,message,3));
            }

        }

    }
}
