/*
 * Common base for every chat row holder: it uses a view binding's root as the item view, keeps the
 * owning adapter for subclasses to reach callbacks and activity data, and attaches a long-click
 * listener to each row.
 */
package com.syrevo.app.android.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.chat.activity.MessageLongClickListener;

public abstract class BaseChatViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;

    final ChatMessageAdapter chatMessageAdapter;

    public BaseChatViewHolder(final ChatMessageAdapter chatMessageAdapter, ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.chatMessageAdapter = chatMessageAdapter;

        itemView.setOnLongClickListener(
                new MessageLongClickListener(1)
        );
    }
}
