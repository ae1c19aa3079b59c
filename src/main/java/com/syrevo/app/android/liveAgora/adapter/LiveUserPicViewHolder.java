/*
 * Holds the avatar image, Lottie ripple animation and name label of one live user row. They are
 * read from the row's view binding in the constructor and exposed through getters for an adapter
 * to fill.
 */
package com.syrevo.app.android.liveAgora.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.databinding.LiveUserRippleBinding;

public final class LiveUserPicViewHolder extends RecyclerView.ViewHolder {
    private final ImageView image;
    private final LottieAnimationView ripple;
    private final TextView tvLiveUserName;

    public LiveUserPicViewHolder(LiveUserRippleBinding liveUserRippleBinding) {
        // The binding root becomes the itemView that RecyclerView recycles.
        super(liveUserRippleBinding.getRoot());
        this.image = liveUserRippleBinding.ivUserPics;
        this.ripple = liveUserRippleBinding.ripple;
        this.tvLiveUserName = liveUserRippleBinding.tvLiveUserName;
    }

    public final ImageView getImage() {
        return this.image;
    }

    public final LottieAnimationView getRipple() {
        return this.ripple;
    }

    public final TextView getTvLiveUserName() {
        return this.tvLiveUserName;
    }
}
