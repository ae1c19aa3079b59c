/*
 * Holds a category card's view binding so the adapter can reach its child views when binding an
 * item, and uses the binding's root as the holder's item view.
 */
package com.syrevo.app.android.activities.freeChatCategory.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.CategoryItemBinding;

public final class FreeChatCategoryViewHolder extends RecyclerView.ViewHolder {
    private final CategoryItemBinding binding;

    public FreeChatCategoryViewHolder(CategoryItemBinding categoryItemBinding) {
        super(categoryItemBinding.getRootView());
        this.binding = categoryItemBinding;
    }

    public final CategoryItemBinding getBinding() {
        return this.binding;
    }
}
