/*
 * Holds the views of one order history row from OrderHistoryItemBinding for LiveCallOrdersAdapter
 * to fill during binding. The constructor looks up all eight views once, and the getters return
 * those references on every bind. A recycled holder therefore needs no further view lookups.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.OrderHistoryItemBinding;

public final class OrderHistoryViewHolder extends RecyclerView.ViewHolder {
    final LiveCallOrdersAdapter liveCallOrdersAdapter;
    private final TextView amountSpent;
    private final TextView idOrderData;
    private final TextView astroName;
    private final TextView orderDate;
    private final ImageView astroImage;
    private final TextView status;
    private final TextView review;

    private final ImageView icon;

    public OrderHistoryViewHolder(final LiveCallOrdersAdapter liveCallOrdersAdapter, OrderHistoryItemBinding binding) {
        super(binding.getRoot());
        this.liveCallOrdersAdapter = liveCallOrdersAdapter;
        // Several getters are named differently from their binding fields: astroName is
        // tvPanditName, astroImage is ivPanditImage, idOrderData is tvOrderData, status is
        // tvStatusData and icon is iconCall.
        amountSpent = binding.tvAmountSpent;
        idOrderData=binding.tvOrderData;
        astroName=binding.tvPanditName;
        orderDate=binding.tvDate;
        astroImage=binding.ivPanditImage;
        status=binding.tvStatusData;
        review=binding.tvReview;
        icon=binding.iconCall;

    }

    public final TextView getAmountSpent() {
        return amountSpent;
    }

    public final ImageView getAstroImage() {
        return astroImage;
    }

    public final TextView getAstroName() {
        return astroName;
    }

    public final ImageView getIcon() {
        return icon;
    }

    public final TextView getIdOrderData() {
        return idOrderData;
    }

    public final TextView getOrderDate() {
        return orderDate;
    }

    public final TextView getReview() {
        return review;
    }

    public final TextView getStatus() {
        return status;
    }
}
