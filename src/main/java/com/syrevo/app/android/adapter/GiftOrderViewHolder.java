/*
 * Holds the gift image and price views of one live gift order row, taken once from
 * LiveGiftOrderItemBinding; TransactionAdapter creates these holders and fills both views on each
 * bind.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.LiveGiftOrderItemBinding;

public final class GiftOrderViewHolder extends RecyclerView.ViewHolder {

    private final LiveGiftOrderItemBinding binding;
    private final ImageView giftImage;
    private final TextView giftPrice;

    public GiftOrderViewHolder( LiveGiftOrderItemBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
        giftImage = binding.ivGift;
        giftPrice = binding.tvGiftPrice;
    }

    public final ImageView getGiftImage() {
        return giftImage;
    }

    public final TextView getGiftPrice() {
        return giftPrice;
    }
}
