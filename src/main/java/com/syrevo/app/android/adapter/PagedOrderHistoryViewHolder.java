/*
 * Holds the views of one order history row and turns a tap on the review text into two callbacks.
 * The constructor caches each child view from the binding so the adapter can fill them through the
 * getters, and registers a single click listener on the review view. On a tap, onReviewClicked
 * reads the holder's current adapter position and fetches that order from the adapter's orders
 * list. It passes the order to reviewClick, then the position to the position callback.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.OrderHistoryItemBinding;

import kotlin.jvm.functions.Function1;

/**
 * Row holder for one order. The review click is wired once in the constructor, and the order is
 * looked up when the click happens.
 */
public final class PagedOrderHistoryViewHolder extends RecyclerView.ViewHolder {
    final PagedOrderHistoryAdapter orderHistoryAdapter;
    private final OrderHistoryItemBinding itemOrderHistoryNewBinding;
    private final TextView amountSpent;
    private final TextView idOrderData;
    private final TextView astroName;
    private final TextView orderDate;
    private final TextView deductionType;
    private final ImageView astroImage;
    private final TextView status;
    private final TextView review;
    private final ImageView icon;
    /**
     * Receives the order object taken from the adapter's orders list; it is an untyped Function1,
     * so only onReviewClicked fixes what it gets.
     */
    private final Function1 reviewClick;
    /**
     * Receives the Int adapter position of the tapped row, after reviewClick has run.
     */
    private final Function1 position;

    public PagedOrderHistoryViewHolder(PagedOrderHistoryAdapter pagedOrderHistoryAdapter, OrderHistoryItemBinding itemOrderHistoryNewBinding, Function1 reviewClick, Function1 position) {
        super(itemOrderHistoryNewBinding.getRoot());
        this.orderHistoryAdapter = pagedOrderHistoryAdapter;
        this.itemOrderHistoryNewBinding = itemOrderHistoryNewBinding;
        this.reviewClick = reviewClick;
        this.position = position;
        this.amountSpent = itemOrderHistoryNewBinding.tvAmountSpent;
        this.idOrderData = itemOrderHistoryNewBinding.tvOrderData;
        this.astroName = itemOrderHistoryNewBinding.tvPanditName;
        this.orderDate = itemOrderHistoryNewBinding.tvDate;
        this.deductionType = itemOrderHistoryNewBinding.tvDeductionType;
        this.astroImage = itemOrderHistoryNewBinding.ivPanditImage;
        this.status = itemOrderHistoryNewBinding.tvStatusData;
        this.review = itemOrderHistoryNewBinding.tvReview;
        this.icon = itemOrderHistoryNewBinding.iconCall;

        // Registered once per holder, so the position is read when the tap happens rather than at
        // bind time, and a recycled holder reports its current row.
        this.review.setOnClickListener(v -> onReviewClicked(this, pagedOrderHistoryAdapter));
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

    public final ImageView getIcon() {
        return this.icon;
    }

    public final TextView getIdOrderData() {
        return this.idOrderData;
    }

    public final TextView getOrderDate() {
        return this.orderDate;
    }

    public final TextView getReview() {
        return this.review;
    }

    public final TextView getStatus() {
        return this.status;
    }

    /**
     * Adapter positions are used directly as indexes into the adapter's orders list, so the two
     * must stay in step.
     */
    public static void onReviewClicked(PagedOrderHistoryViewHolder viewHolder, PagedOrderHistoryAdapter orderHistoryAdapter) {
        int pos = viewHolder.getAbsoluteAdapterPosition();
        // A holder being removed or not yet laid out reports NO_POSITION (-1); returning here
        // avoids calling get(-1) on the orders list.
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        viewHolder.reviewClick.invoke(
                PagedOrderHistoryAdapter.getOrdersList(orderHistoryAdapter).get(pos));
        // The order object is delivered first and then its position, both taken from the same
        // adapter position.
        viewHolder.position.invoke(pos);
    }
}
