/*
 * Holds the views of one cashback order row: profile and order-type images, plus the name, coins
 * spent, cashback, date and claim texts. Only the claim text is clickable. A tap passes the row's
 * absolute adapter position to the positionClicked function given by the adapter, and that
 * function decides what a claim does.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.ItemClaimCashbackBinding;

import kotlin.jvm.functions.Function1;

public final class OrderViewHolder extends RecyclerView.ViewHolder {

    private final ImageView ivAstroProfile;
    private final ImageView ivOrderType;
    private final TextView tvAstroName;
    private final TextView tvCoinsCashback;
    private final TextView tvCoinsSpent;
    private final TextView tvDate;
    private final TextView tvClaimCashback;
    private final ItemClaimCashbackBinding binding;
    private final Function1 positionClicked;

    public OrderViewHolder(ItemClaimCashbackBinding itemBinding,
                           Function1 positionClicked) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
        this.positionClicked = positionClicked;

        this.ivAstroProfile = itemBinding.ivAstroProfile;
        this.tvAstroName = itemBinding.tvAstroName;
        this.tvCoinsSpent = itemBinding.tvCoinsSpent;
        this.tvCoinsCashback = itemBinding.tvCoinsCashback;
        this.tvClaimCashback = itemBinding.tvClaimCashback;
        this.tvDate = itemBinding.tvDate;
        // The order-type image comes from the binding's ivType view.
        this.ivOrderType = itemBinding.ivType;

        // The listener is set once in the constructor, so the position is read when the text is
        // tapped, not when the row is bound.
        this.tvClaimCashback.setOnClickListener(view -> notifyPositionClicked(this));
    }

    public static void notifyPositionClicked(OrderViewHolder orderViewHolder) {
        // getAbsoluteAdapterPosition counts from the RecyclerView's top-level adapter. This
        // differs from the binding position when this adapter is nested, for example inside a
        // ConcatAdapter. It is NO_POSITION (-1) when the row has no current position.
        orderViewHolder.positionClicked.invoke(orderViewHolder.getAbsoluteAdapterPosition());
    }

    public final ImageView getIvAstroProfile() {
        return this.ivAstroProfile;
    }

    public final ImageView getIvOrderType() {
        return this.ivOrderType;
    }

    public final TextView getTvAstroName() {
        return this.tvAstroName;
    }

    public final TextView getTvCoinsCashback() {
        return this.tvCoinsCashback;
    }

    public final TextView getTvCoinsSpent() {
        return this.tvCoinsSpent;
    }

    public final TextView getTvDate() {
        return this.tvDate;
    }

}
