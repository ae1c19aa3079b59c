/*
 * Touch listener on a chat message row that turns a rightward swipe into a reply. On finger lift
 * it resets the swipe-back and reply flags, and if the row was dragged far enough and is still
 * bound, it loads that message into the reply preview, labels it with a sender name, fills in its
 * text, then focuses the message box and opens the keyboard. It always returns false, so the touch
 * still reaches the view's other handlers.
 */
package com.syrevo.app.android.chat.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.utilities.AppUtils;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ReplySwipeTouchListener implements View.OnTouchListener {
    public final NewChatActivity activity;
    public final RecyclerView.ViewHolder itemViewHolder;

    public ReplySwipeTouchListener(NewChatActivity activity, RecyclerView.ViewHolder itemViewHolder) {
        super();
        this.activity = activity;
        this.itemViewHolder = itemViewHolder;
    }

    @Override
    public boolean onTouch(@NotNull View v, @NotNull MotionEvent event) {
        // Only the lift is acted on; down and move events pass through untouched.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            NewChatActivity chatActivity = this.activity;
            chatActivity.setSwipeBack(true);
            chatActivity.setReplyMessageActive(false);
            RecyclerView.ViewHolder itemViewHolder = this.itemViewHolder;
            float translationX = itemViewHolder.itemView.getTranslationX();
            // Open the reply preview once the item was swiped far enough.
            if (translationX > AppUtils.dpToPx(chatActivity, 40)
                    && itemViewHolder.getBindingAdapterPosition() >= 0) {
                // The position check above keeps an unbound row, which reports -1, from reaching
                // the list lookup below.
                chatActivity.setReplyMessageActive(true);
                VisibilityKt.visible(chatActivity.binding.messageToReplyCl);
                chatActivity.setSwipedMessage(chatActivity.mChatAdapter
                        .getCurrentList().get(itemViewHolder.getBindingAdapterPosition()));
                com.sendbird.android.message.BaseMessage swipedMessage = chatActivity.getSwipedMessage();
                com.sendbird.android.user.User sender;
                String senderId;
                // A null message or sender leaves senderId null; StringsKt.equals then matches
                // only when the user UUID is also null.
                if (swipedMessage != null && (sender = swipedMessage.getSender()) != null) {
                    senderId = sender.getUserId();
                } else {
                    senderId = null;
                }
                if (StringsKt.equals(senderId, chatActivity.getUserUUID(), false)) {
                    chatActivity.binding.messageToReplyNameTv.setText(chatActivity.getAstrologerName());
                } else {
                    chatActivity.binding.messageToReplyNameTv.setText(chatActivity.getUserName());
                }
                TextView messageToReplyMessageTv = chatActivity.binding.messageToReplyMessageTv;
                com.sendbird.android.message.BaseMessage replyMessage = chatActivity.getSwipedMessage();
                // With no swiped message the text is set to null, which a TextView shows as empty.
                messageToReplyMessageTv.setText(replyMessage != null ? replyMessage.getMessage() : null);
                chatActivity.binding.chatChatBoxMessageEt.requestFocus();
                chatActivity.showKeyboard(chatActivity.binding.chatChatBoxMessageEt);
            }
        }
        return false;
    }
}
