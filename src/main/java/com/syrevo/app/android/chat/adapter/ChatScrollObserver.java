/*
 * Keeps the chat list positioned as the adapter changes: registered as a data observer, it reacts
 * to inserts by scrolling to the newest row or to the top, and re-binds the last few rows with
 * notifyItemRangeChanged. Callers set one-shot flags through requestScrollToBottom or
 * requestScrollToParentMessage before the insert is notified, and onItemRangeInserted consumes
 * them. The isUpdate flag links one insert to the following change notification, which then
 * scrolls to the latest row.
 */
package com.syrevo.app.android.chat.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ChatScrollObserver extends RecyclerView.AdapterDataObserver {
    public static final ChatListCompanion Companion = new ChatListCompanion();
    /**
     * Number of trailing rows re-bound; the start is the item count minus 3, clamped at 0, so 10
     * items re-bind positions 7 to 9, while 2 items start at 0 with the count still 3.
     */
    private static final int MESSAGE_REFRESH_RANGE = 3;
    private final ChatMessageAdapter mChatAdapter;
    private final RecyclerView recyclerGroupChat;
    private boolean isUpdate;
    private LinearLayoutManager layoutManager;
    private boolean scrollToBottom;
    private boolean scrollToParentMessage;

    public ChatScrollObserver(RecyclerView recyclerView, ChatMessageAdapter mChatAdapter) {
        this.recyclerGroupChat = recyclerView;
        this.mChatAdapter = mChatAdapter;
        // Starts true so the first insert after construction scrolls to the last row.
        this.scrollToBottom = true;
        // The cast throws ClassCastException for a layout manager that is not a
        // LinearLayoutManager; a null manager makes both position checks in onItemRangeInserted
        // skip.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }



    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        if(isUpdate){
            isUpdate = false;
            // Clearing the flag first means only the first change after a deferred insert triggers
            // a scroll.
            scrollToLatest();
        }
    }


    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {

        LinearLayoutManager linearLayoutManager = this.layoutManager;
        // isUpdate defers scrolling to the next onItemRangeChanged call instead of scrolling now.
        if(linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == this.mChatAdapter.getItemCount()){
            this.isUpdate = true;
        } else {
            if (this.scrollToBottom) {
                this.scrollToLatest();
            }

            if (this.scrollToParentMessage) {
                RecyclerView.Adapter<?> recyclerviewAdapter = this.recyclerGroupChat.getAdapter();
                if(recyclerviewAdapter != null){
                    recyclerviewAdapter.notifyItemRangeChanged(
                            this.mChatAdapter.getItemCount() - 3 < 0 ? 0 : this.mChatAdapter.getItemCount() - 3, MESSAGE_REFRESH_RANGE
                    );
                }

                // A parent-message request re-binds the trailing rows, then jumps to position 0
                // rather than to the end.
                this.recyclerGroupChat.scrollToPosition(0);
            }

        }

        LinearLayoutManager firstItemLayoutManager = this.layoutManager;
        // When the first row is on screen, row 0 is re-bound after every insert, whichever branch
        // ran above.
        if (firstItemLayoutManager != null && firstItemLayoutManager.findFirstVisibleItemPosition() == 0) {
            this.mChatAdapter.notifyItemChanged(0);
        }

        // Both scroll requests are one-shot: cleared after every insert whether or not they were
        // acted on.
        this.scrollToBottom = false;
        this.scrollToParentMessage = false;
    }


    public final void scrollToLatest() {
        RecyclerView.Adapter<?> recyclerviewAdapter = this.recyclerGroupChat.getAdapter();
        if(recyclerviewAdapter != null){
            recyclerviewAdapter.notifyItemRangeChanged(
                    this.mChatAdapter.getItemCount() - 3 < 0 ? 0 : this.mChatAdapter.getItemCount() - 3, MESSAGE_REFRESH_RANGE
            );
        }
        // scrollToPosition receives count - 1, so -1 when the adapter is empty.
        this.recyclerGroupChat.scrollToPosition(this.mChatAdapter.getItemCount()-1);

    }

    public final void requestScrollToBottom() {
        this.scrollToBottom = true;
    }

    public final void requestScrollToParentMessage() {
        this.scrollToParentMessage = true;
    }
}
