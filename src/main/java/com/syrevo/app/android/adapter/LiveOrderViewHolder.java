/*
 * Holds one order row and caches its views from an OrderItemBinding: the astrologer name and
 * image, the order date, the amount spent and a RecyclerView for gifts inside the row. It sets no
 * listeners and no text, and the views are filled through the getters.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.OrderItemBinding;

public final class LiveOrderViewHolder extends RecyclerView.ViewHolder {

   private final OrderItemBinding itemLiveOrderNewBinding;
    private final TextView amountSpent;
    private final TextView astroName;
    private final ImageView astroImage;
    private final RecyclerView liveGiftsRv;
    private final TextView orderDate;

    public LiveOrderViewHolder(OrderItemBinding itemLiveOrderNewBinding) {
        // The binding's root becomes itemView, so every cached field below points into that same
        // row.
        super(itemLiveOrderNewBinding.getRoot());
        this.itemLiveOrderNewBinding = itemLiveOrderNewBinding;
        this.liveGiftsRv = itemLiveOrderNewBinding.liveGiftsRv;
        this.astroName = itemLiveOrderNewBinding.tvAstroName;
        this.astroImage = itemLiveOrderNewBinding.ivAstroImage;
        this.orderDate = itemLiveOrderNewBinding.tvOrderDate;
        this.amountSpent = itemLiveOrderNewBinding.tvAmountSpent;
    }

    public final TextView getAmountSpent() {
        return this.amountSpent;
    }

    public final ImageView getAstroImage() {
        return this.astroImage;
    }

    public final TextView getAstroName() {
        return this.astroName;
    }

    public final RecyclerView getLiveGiftsRv() {
        return this.liveGiftsRv;
    }

    public final TextView getOrderDate() {
        return this.orderDate;
    }
}
