/*
 * Row holder for a placeholder binding; it keeps the binding but binds no data, so the row shows
 * its layout as inflated, with the inherited long-click listener.
 */
package com.syrevo.app.android.chat.adapter;

import com.syrevo.app.android.databinding.PlaceholderBinding;

public final class NoticeViewHolder extends BaseChatViewHolder {
    private final PlaceholderBinding binding;

    public NoticeViewHolder(ChatMessageAdapter chatMessageAdapter, PlaceholderBinding binding) {
        super(chatMessageAdapter, binding);
        this.binding = binding;
    }

}
