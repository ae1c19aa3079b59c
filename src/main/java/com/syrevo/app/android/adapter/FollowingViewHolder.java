/*
 * Holds one blocked-astrologer row from BlockedAstrologersAdapter and wires its clicks. The
 * unblock text and the whole row each get a ViewHolderClickListener that shares one callback,
 * which receives the row position and an action string that tells the two apart.
 */
package com.syrevo.app.android.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.FollowingItemBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.functions.Function2;

public final class FollowingViewHolder extends RecyclerView.ViewHolder {

    private final TextView tvAstroName;
    private final CircleImageView ivAstroImage;
    private final TextView tvUnblock;

    final BlockedAstrologersAdapter adapter;

    public FollowingViewHolder(BlockedAstrologersAdapter adapter, FollowingItemBinding binding, Function2 callback) {
        super(binding.getRootView());
        this.adapter = adapter;
        this.tvAstroName = binding.tvAstroName;
        this.ivAstroImage = binding.ivAstroImage;
        // The unblock view is the binding's tvFollowing.
        this.tvUnblock = binding.tvFollowing;
        // Kind 0 makes the callback receive "unblock", and kind 1 makes it receive "detail".
        this.tvUnblock.setOnClickListener(new ViewHolderClickListener(this, callback,0));
        this.itemView.setOnClickListener(new ViewHolderClickListener(this, callback,1));
    }

    public final CircleImageView getIvAstroImage() {
        return this.ivAstroImage;
    }

    public final TextView getTvAstroName() {
        return this.tvAstroName;
    }

    public final TextView getTvUnblock() {
        return this.tvUnblock;
    }
}
