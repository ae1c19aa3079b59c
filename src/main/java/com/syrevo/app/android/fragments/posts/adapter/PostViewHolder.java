/*
 * Holds one post row's binding so the adapter can reach its views when binding; the binding's root
 * becomes the holder's itemView.
 */
package com.syrevo.app.android.fragments.posts.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.ItemPostsBinding;

public final class PostViewHolder extends RecyclerView.ViewHolder {
    private final ItemPostsBinding binding;

    public PostViewHolder(ItemPostsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemPostsBinding getBinding() {
        return binding;
    }

}
