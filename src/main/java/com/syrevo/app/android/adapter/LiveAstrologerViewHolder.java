/*
 * Holds the views of one live-session row: a profile image, a name and a video grid container. The
 * constructor makes the whole row clickable. Each tap goes through onItemClicked to the onClick
 * function supplied by the adapter, with the row's current position.
 */
package com.syrevo.app.android.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.syrevo.app.android.databinding.ItemLiveNewBinding;
import com.syrevo.app.android.liveAgora.ui.VideoGridContainer;

import kotlin.jvm.functions.Function1;

public final class LiveAstrologerViewHolder extends RecyclerView.ViewHolder {

    private final ShapeableImageView ivAstroProfile;
    private final TextView tvAstroName;
    private final VideoGridContainer liveVideoGridLayout;

    private final Function1 onClick;
    private final ItemLiveNewBinding binding;

    public LiveAstrologerViewHolder(ItemLiveNewBinding binding, Function1 onClick) {
        super(binding.getRootView());
        this.binding = binding;
        this.onClick = onClick;

        this.ivAstroProfile = binding.ivAstroProfile;
        this.tvAstroName = binding.tvAstroName;
        this.liveVideoGridLayout = binding.liveVideoGridLayout;

        // The listener is registered once per holder, not on each bind, so a recycled row keeps it
        // and reads its position only when tapped.
        this.itemView.setOnClickListener(view -> onItemClicked(this));
    }

    public static void onItemClicked(LiveAstrologerViewHolder liveAstrologerViewHolder) {
        // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is not
        // bound, and onClick receives that value unchanged.
        liveAstrologerViewHolder.onClick.invoke(liveAstrologerViewHolder.getBindingAdapterPosition());
    }

    public final ShapeableImageView getIvAstroProfile() {
        return this.ivAstroProfile;
    }

    public final VideoGridContainer getLiveVideoGridLayout() {
        return this.liveVideoGridLayout;
    }

    public final TextView getTvAstroName() {
        return this.tvAstroName;
    }

}
