/*
 * Drives paging and the date tag for the chat message list. When scrolling stops with the first
 * row flush against the top, older messages are requested before the oldest one shown, guarded by
 * the activity's loading flag and a network check. While scrolling, the creation time of the first
 * visible message is passed to showDateTag. Both handlers catch and discard any exception.
 */
package com.syrevo.app.android.chat.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.chat.adapter.ChatMessageAdapter;
import com.syrevo.app.android.utilities.AppDialogs;
import com.syrevo.app.android.utilities.NetworkState;

import java.util.Collection;

public final class ChatScrollListener extends RecyclerView.OnScrollListener {

    final NewChatActivity chatActivity;

    public ChatScrollListener(NewChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);
        try {
            // With no children, getChildAt(0) returns null, and the resulting exception is
            // discarded by the catch, so an empty list never pages.
            int top = rv.getChildAt(0).getTop();
            NewChatActivity chatActivity = this.chatActivity;
            rv.canScrollVertically(-1);
            // List scrolled to the top: load the next page of messages
            if (top == 0 && chatActivity.getHasPrevious() && !chatActivity.isMessageLoading()) {
                // The flag is set before the network check so that a second scroll event cannot
                // start another load; it is cleared again when offline.
                chatActivity.setMessageLoading(true);
                NetworkState networkState = NetworkState.INSTANCE;
                NewChatActivity chatActivity2 = this.chatActivity;
                networkState.getClass();
                if (!NetworkState.isNetworkAvailable(chatActivity2)) {
                    chatActivity.setMessageLoading(false);
                    AppDialogs.showNoInternetDialog(this.chatActivity);
                } else if (!((Collection) this.chatActivity.mChatAdapter.getCurrentList()).isEmpty()) {
                    NewChatBaseActivity chatActivity3 = this.chatActivity;
                    ChatMessageAdapter chatAdapter = chatActivity3.mChatAdapter;
                    // The oldest message shown is the first one, so the older page loads before it.
                    chatActivity3.loadMessages(((com.sendbird.android.message.BaseMessage) kotlin.collections.CollectionsKt.first(chatAdapter.getCurrentList())).getCreatedAt());
                }
            } else {
                chatActivity.getClass();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        try {
            ChatMessageAdapter chatAdapter = this.chatActivity.mChatAdapter;
            // An empty message list skips the lookup entirely.
            if (!((Collection) chatAdapter.getBaseMessages()).isEmpty()) {
                NewChatActivity chatActivity = this.chatActivity;
                ChatMessageAdapter listAdapter = chatActivity.mChatAdapter;
                LinearLayoutManager layoutManager = chatActivity.mLayoutManager;
                // findFirstVisibleItemPosition returns -1 when nothing is visible; get then throws
                // and the date tag stays as it was.
                com.sendbird.android.message.BaseMessage item = listAdapter.getCurrentList().get(layoutManager.findFirstVisibleItemPosition());
                Long firstVisibleTime = item != null ? Long.valueOf(item.getCreatedAt()) : null;
                this.chatActivity.showDateTag(firstVisibleTime);
            }
        } catch (Exception ex) {
        }
    }
}
