/*
 * Wraps one video thumbnail row and reports taps on the thumbnail image to the adapter's callback
 * as the row's absolute adapter position.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.VideoThumbnailBinding;

import kotlin.jvm.functions.Function1;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    private final VideoThumbnailBinding binding;
    private final Function1 onClick;
    private final ImageView ivThumbnail;

    public VideoViewHolder(VideoThumbnailBinding binding, Function1 onClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.onClick = onClick;
        ImageView imageView = binding.ivThumbnail;
        ivThumbnail = imageView;
        // The listener is set on the thumbnail image only, not on the whole item view.
        imageView.setOnClickListener(v -> onThumbnailClick(this));
    }

    public final ImageView getThumbnail() {
        return this.ivThumbnail;
    }

    public static void onThumbnailClick(VideoViewHolder viewHolder) {
        viewHolder.onClick.invoke(viewHolder.getAbsoluteAdapterPosition());
    }
}
