package com.syrevo.app.android.chat.activity;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.chat.adapter.ChatMessageAdapter;

/**
 * Allows reply swipes only in new chats and records which message was swiped.
 */
public final class ChatSwipeCallback extends ItemTouchHelper.SimpleCallback {

    final NewChatActivity chatActivity;

    public ChatSwipeCallback(NewChatActivity chatActivity) {
        // No drag; a row is swiped to the right to reply to it.
        super(0, ItemTouchHelper.RIGHT);
        this.chatActivity = chatActivity;
    }

    // The row never moves or leaves the list: convertToAbsoluteDirection turns the finished swipe
    // back into none.
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final int convertToAbsoluteDirection(int flags, int layoutDirection) {
        int i3;
        // A pending swipe-back is consumed here: this call returns 0 and the flag is cleared for
        // the next call.
        if (this.chatActivity.getSwipeBack()) {
            this.chatActivity.setSwipeBack(false);
            return 0;
        }
        // Resolve relative direction flags against the layout direction
        int i4 = flags & 0x303030;
        if (i4 == 0) {
            return flags;
        }
        // Worked example: for flags = 0x10, the result is 0x4 when layoutDirection == 0 and 0x8
        // otherwise. Bits outside 0x303030 pass through unchanged.
        int i5 = flags & (i4 ^ -1);
        if (layoutDirection == 0) {
            i3 = i4 >> 2;
        } else {
            int i6 = i4 >> 1;
            i5 |= ~0x303030 & i6;
            i3 = (i6 & 0x303030) >> 2;
        }
        return i5 | i3;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (this.chatActivity.isNewChat()) {
            // A negative position means the holder is no longer bound, so the previously recorded
            // message is kept.
            if (viewHolder.getBindingAdapterPosition() >= 0) {
                NewChatBaseActivity chatActivity = this.chatActivity;
                ChatMessageAdapter chatMessageAdapter2 = chatActivity.mChatAdapter;
                chatActivity.setSwipedMessage(chatMessageAdapter2.getCurrentList().get(viewHolder.getBindingAdapterPosition()));
            }
            // Only messages that are not file messages and whose parent id is 0 may be swiped; a
            // null message counts as 0. Returning 0 blocks the swipe.
            if (!(this.chatActivity.getSwipedMessage() instanceof com.sendbird.android.message.FileMessage)) {
                com.sendbird.android.message.BaseMessage swipedMessage = this.chatActivity.getSwipedMessage();
                if ((swipedMessage != null ? swipedMessage.getParentMessageId() : 0L) == 0L) {
                    if (this.chatActivity.getReplyMessageActive()) {
                        return super.getMovementFlags(recyclerView, viewHolder);
                    }
                    // When no reply is active the record is dropped, yet the swipe is still
                    // allowed.
                    this.chatActivity.setSwipedMessage(null);
                    return super.getMovementFlags(recyclerView, viewHolder);
                }
            }
            this.chatActivity.setSwipedMessage(null);
            return 0;
        }
        this.chatActivity.setSwipedMessage(null);
        return 0;
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The item is being swiped
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Replaces the recycler's touch listener on every swipe frame, bound to the holder
            // being drawn.
            recyclerView.setOnTouchListener(new ReplySwipeTouchListener(this.chatActivity, viewHolder));
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
