package com.syrevo.app.android.fragments.posts.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.PostItemBinding2;

/**
 * Keeps the binding from onCreateViewHolder so later binds need no further view lookups.
 */
public final class PostViewHolder extends RecyclerView.ViewHolder {
    private final PostItemBinding2 binding;

    public PostViewHolder(PostItemBinding2 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final PostItemBinding2 getBinding() {
        return binding;
    }

}
