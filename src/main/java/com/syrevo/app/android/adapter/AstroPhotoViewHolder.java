/*
 * Holds one gallery cell for a RecyclerView. It reads its root view and its single image view from
 * the generated binding, so the adapter can load a photo into that image and attach a tap handler
 * to it.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.AstroPhotosItemBinding;

public final class AstroPhotoViewHolder extends RecyclerView.ViewHolder {

    private final ImageView astroPhotosIv;
    private final AstroPhotosItemBinding binding;

    public AstroPhotoViewHolder(AstroPhotosItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        this.astroPhotosIv = binding.astroPhotosIv;
    }

    public final ImageView getAstroPhotosIv() {
        return this.astroPhotosIv;
    }
}
