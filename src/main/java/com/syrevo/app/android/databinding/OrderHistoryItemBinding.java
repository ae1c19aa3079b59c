/*
 * Creates and holds the views of one item layout. The static inflate builds the layout without
 * attaching it, then looks up each required child by id in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names it. Only when all eleven are
 * found does it call the constructor, which stores them in public final fields. getRoot returns
 * the CardView at the top of the layout so the caller can add it where needed.
 */
package com.syrevo.app.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class OrderHistoryItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView iconCall;

    /**
     * CircleImageView comes from the de.hdodenhof library. The cast in inflate throws
     * ClassCastException if the view under iv_pandit_image has another type.
     */
    @NonNull
    public final CircleImageView ivPanditImage;

    @NonNull
    public final TextView tvAmountSpent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDeductionType;

    @NonNull
    public final TextView tvOrderData;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvPanditName;

    @NonNull
    public final TextView tvReview;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStatusData;

    /**
     * Performs no lookup or check itself, so calling it directly with views built elsewhere skips
     * the missing-view check that inflate performs.
     */
    public OrderHistoryItemBinding(@NonNull CardView rootView, @NonNull ImageView iconCall, @NonNull CircleImageView ivPanditImage, @NonNull TextView tvAmountSpent, @NonNull TextView tvDate, @NonNull TextView tvDeductionType, @NonNull TextView tvOrderData, @NonNull TextView tvOrderId, @NonNull TextView tvPanditName, @NonNull TextView tvReview, @NonNull TextView tvStatus, @NonNull TextView tvStatusData) {
        this.rootView = rootView;
        this.iconCall = iconCall;
        this.ivPanditImage = ivPanditImage;
        this.tvAmountSpent = tvAmountSpent;
        this.tvDate = tvDate;
        this.tvDeductionType = tvDeductionType;
        this.tvOrderData = tvOrderData;
        this.tvOrderId = tvOrderId;
        this.tvPanditName = tvPanditName;
        this.tvReview = tvReview;
        this.tvStatus = tvStatus;
        this.tvStatusData = tvStatusData;
    }

    /**
     * Narrows the return type to CardView, so callers get card methods on the root without a cast.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_order_history_new, parent, false);
        // Id of the view looked up last, reported if it is missing
        int id = R.id.icon_call;
        // Each lookup runs only after the previous view was found, so the search stops at the
        // first missing view. For example, if tv_date is absent, the first three views are found,
        // id becomes R.id.tv_date, that lookup returns null, the seven later ids are never
        // searched, and control drops to the throw below.
        ImageView iconCall = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_call);
        if (iconCall != null) {
            id = R.id.iv_pandit_image;
            // Like every lookup here, the cast runs before the null check, so a view of the wrong
            // type under this id throws ClassCastException rather than the missing-view error.
            CircleImageView ivPanditImage = (CircleImageView) ViewBindings.findChildViewById(view, R.id.iv_pandit_image);
            if (ivPanditImage != null) {
                id = R.id.tv_amount_spent;
                TextView tvAmountSpent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_amount_spent);
                if (tvAmountSpent != null) {
                    id = R.id.tv_date;
                    TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
                    if (tvDate != null) {
                        id = R.id.tv_deduction_type;
                        TextView tvDeductionType = (TextView) ViewBindings.findChildViewById(view, R.id.tv_deduction_type);
                        if (tvDeductionType != null) {
                            id = R.id.tv_order_data;
                            TextView tvOrderData = (TextView) ViewBindings.findChildViewById(view, R.id.tv_order_data);
                            if (tvOrderData != null) {
                                id = R.id.tv_order_id;
                                TextView tvOrderId = (TextView) ViewBindings.findChildViewById(view, R.id.tv_order_id);
                                if (tvOrderId != null) {
                                    id = R.id.tv_pandit_name;
                                    TextView tvPanditName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pandit_name);
                                    if (tvPanditName != null) {
                                        id = R.id.tv_review;
                                        TextView tvReview = (TextView) ViewBindings.findChildViewById(view, R.id.tv_review);
                                        if (tvReview != null) {
                                            id = R.id.tv_status;
                                            TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status);
                                            if (tvStatus != null) {
                                                id = R.id.tv_status_data;
                                                TextView tvStatusData = (TextView) ViewBindings.findChildViewById(view, R.id.tv_status_data);
                                                if (tvStatusData != null) {
                                                    // The CardView cast assumes the layout's top element
                                                    // is a CardView. Any other root type throws
                                                    // ClassCastException here, after all eleven lookups
                                                    // have succeeded.
                                                    return new OrderHistoryItemBinding((CardView)view, iconCall, ivPanditImage, tvAmountSpent, tvDate, tvDeductionType, tvOrderData, tvOrderId, tvPanditName, tvReview, tvStatus, tvStatusData);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached when a required view is missing; getResourceName turns the numeric id into
        // a name such as com.syrevo.app.android:id/tv_review.
        String name = view.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no try block, and a layout lacking a
        // required view fails at the inflate call itself rather than later when a field is used.
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
