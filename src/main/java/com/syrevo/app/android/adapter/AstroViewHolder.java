/*
 * Holds one following-list row. It caches the image and name views for binding and wires two click
 * targets to a shared callback of (position, action).
 */
package com.syrevo.app.android.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.FollowingItemBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import kotlin.jvm.functions.Function2;

public final class AstroViewHolder extends RecyclerView.ViewHolder {

    private final CircleImageView ivAstroImage;
    private final TextView tvAstroName;
    private final TextView tvFollowing;

    public AstroViewHolder(FollowingItemBinding binding, Function2 function) {
        super(binding.getRootView());

        this.ivAstroImage = binding.ivAstroImage;
        this.tvAstroName = binding.tvAstroName;
        this.tvFollowing = binding.tvFollowing;
        // The following label sends type 0 ("unfollow"); a tap anywhere else on the row sends type
        // 1 ("detail").
        this.tvFollowing.setOnClickListener(new AstroClickListener(this, function, 0));
        this.itemView.setOnClickListener(new AstroClickListener(this, function, 1));
    }

    public final CircleImageView getIvAstroImage() {
        return this.ivAstroImage;
    }

    public final TextView getTvAstroName() {
        return this.tvAstroName;
    }
}
