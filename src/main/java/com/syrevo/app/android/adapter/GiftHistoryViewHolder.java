/*
 * Holds the four views of one gift history row for LiveDarshanOrdersAdapter: the astro name, gift
 * price, gift image and created date. They are read from ProfileGiftItemBinding once, in the
 * constructor. The getters then return those same references each time the adapter binds a new
 * entry into this reused holder.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.syrevo.app.android.databinding.ProfileGiftItemBinding;

public final class GiftHistoryViewHolder extends RecyclerView.ViewHolder {

    final LiveDarshanOrdersAdapter liveDarshanOrdersAdapter;

    private final MaterialTextView astroName;

    private final TextView giftPrice;

    private final ImageView giftImage;
    private final TextView createdDate;

    /**
     * The view passed to super becomes itemView, the root that RecyclerView measures, attaches and
     * recycles for this row.
     */
    public GiftHistoryViewHolder(LiveDarshanOrdersAdapter liveDarshanOrdersAdapter, ProfileGiftItemBinding binding) {
        super(binding.getRootView());

        this.liveDarshanOrdersAdapter = liveDarshanOrdersAdapter;

        astroName = binding.tvAstro;
        giftPrice = binding.tvGiftPrice;
        giftImage = binding.ivGift;

        createdDate = binding.date;

    }

    public final MaterialTextView getAstroName() {
        return astroName;
    }

    public final TextView getCreatedDate() {
        return createdDate;
    }

    public final ImageView getGiftImage() {
        return giftImage;
    }

    public final TextView getGiftPrice() {
        return giftPrice;
    }
}
