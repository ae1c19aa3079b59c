/*
 * Binds a received image row: loads the file message's URL into the bubble, makes a tap open it
 * through the adapter's image callback, and shows or hides the sender avatar and the time
 * according to flags chosen by the caller.
 */
package com.syrevo.app.android.chat.adapter;

import android.content.Context;

import com.library.extensions.ImagesLoadingKt;
import com.library.extensions.VisibilityKt;
import com.sendbird.android.user.User;
import com.syrevo.app.android.chat.utils.ChatDateUtils;
import com.syrevo.app.android.utilities.ViewUtils;
import com.syrevo.app.android.databinding.ChatImageReceiveBinding;

public final class ReceivedImageViewHolder extends BaseChatViewHolder {
    private final ChatImageReceiveBinding binding;

    public ReceivedImageViewHolder(ChatMessageAdapter chatMessageAdapter, ChatImageReceiveBinding binding) {
        super(chatMessageAdapter, binding);
        this.binding = binding;
    }

    public final void bindReceivedImage(com.sendbird.android.message.FileMessage message, boolean showProfile, boolean showTime) {
        ImagesLoadingKt.loadImageUrl(binding.chatBubbleImageReceive, message.getUrl(), null, binding.chatBubbleImageReceive.getContext());
        // Mode 1 makes MessageClickListener call getOnImageMessageClicked with this message.
        binding.chatBubbleImageReceive.setOnClickListener(new MessageClickListener(this.chatMessageAdapter,message,1));
        if (showProfile) {
            Context context = binding.chatBubbleReceiveProfile.getContext();
            User user = message.getSender();
            // String.valueOf turns a missing sender or profile URL into the four-letter text
            // "null" rather than a null reference.
            ViewUtils.loadProfileImage(binding.chatBubbleReceiveProfile, String.valueOf(user != null ? user.getProfileImageUrl() : null), context);
            VisibilityKt.visible(binding.chatBubbleReceiveProfile);
        } else {
            // Each flag sets both visible and gone, so a recycled row does not keep the avatar or
            // time of an earlier message.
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
