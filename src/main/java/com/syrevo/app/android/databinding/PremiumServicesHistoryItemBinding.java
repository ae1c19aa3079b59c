/*
 * Holds the views of one premium-service history card under a CardView root: a round image, name,
 * date, amount spent, and text pairs for order id, transaction id and status.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PremiumServicesHistoryItemBinding implements ViewBinding {
    private final CardView rootView;
    public final CircleImageView ivImage;
    public final TextView tvAmountSpent;
    public final TextView tvDate;
    public final TextView tvName;
    public final TextView tvOrderData;
    public final TextView tvOrderId;
    public final TextView tvStatus;
    public final TextView tvStatusData;
    public final TextView tvTransactionData;
    public final TextView tvTransactionId;

    /**
     * Parameters follow the alphabetical order of the field names, so tvOrderData comes before
     * tvOrderId while tvStatus comes before tvStatusData. Nine of them are TextViews, so a swapped
     * pair still compiles and only shows up as wrong text on screen.
     */
    public PremiumServicesHistoryItemBinding(CardView rootView, CircleImageView ivImage, TextView tvAmountSpent, TextView tvDate, TextView tvName, TextView tvOrderData, TextView tvOrderId, TextView tvStatus, TextView tvStatusData, TextView tvTransactionData, TextView tvTransactionId) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvAmountSpent = tvAmountSpent;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvOrderData = tvOrderData;
        this.tvOrderId = tvOrderId;
        this.tvStatus = tvStatus;
        this.tvStatusData = tvStatusData;
        this.tvTransactionData = tvTransactionData;
        this.tvTransactionId = tvTransactionId;
    }

    /**
     * Typed accessor for the card root, the same object getRoot returns.
     */
    public final CardView getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
