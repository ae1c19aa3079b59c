/*
 * Holds the single avatar ImageView of one row built by LiveUserPicsAdapter, taken from the row's
 * binding. The adapter loads or resets the picture through getImage.
 */
package com.syrevo.app.android.liveAgora.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.LiveUserItemBinding;

public final class SingleImageViewHolder extends RecyclerView.ViewHolder {
    private final ImageView image;

    public SingleImageViewHolder(LiveUserItemBinding liveUserItemBinding) {
        super(liveUserItemBinding.getRoot());
        this.image = liveUserItemBinding.ivUserPics;
    }

    public final ImageView getImage() {
        return this.image;
    }
}
