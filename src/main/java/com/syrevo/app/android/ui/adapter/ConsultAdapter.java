/*
 * Shows paged astrologer entries in a RecyclerView. It inflates item_consult rows and hands each
 * non-null AstrologerData to ConsultViewHolder, and AstrologerDiffCallback compares items when
 * pages change. setOrderConfig pushes in the user id and the order pricing (first and second order
 * flags, special offer price and per-channel second order prices) in one call, and holders read
 * them back through getters. The three click callbacks reach holders through static accessors.
 * Holders read the config at bind time, so neither setOrderConfig nor setType redraws rows that
 * are already bound.
 */
package com.syrevo.app.android.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.ConsultAstroItemBinding;
import com.syrevo.app.android.model.AstrologerData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsultAdapter extends PagingDataAdapter<AstrologerData, RecyclerView.ViewHolder> {
    /**
     * Stays false, like the price fields stay 0, until setOrderConfig runs.
     */
    private boolean firstOrder;
    private final Function1<AstrologerData, Unit> itemClick;
    private final Function1<AstrologerData, Unit> orderClick;
    private final Function1<Integer, Unit> positionClicked;
    private int secondOrderPriceCall;
    private int secondOrderPriceChat;
    private int secondOrderPriceVideoCall;
    private int specialOfferPrice;
    private String type;
    /**
     * Set in the constructor so getUserId returns a non-null value before setOrderConfig is
     * called.
     */
    private String userId;
    private final Context context;
    private boolean secondOrder;
    private final String paymentSymbol;

    public ConsultAdapter(Context context, String type, String paymentSymbol, Function1<AstrologerData, Unit> itemClick, Function1<AstrologerData, Unit> orderClick, Function1<Integer, Unit> positionClicked) {
        super(AstrologerDiffCallback.INSTANCE);
        this.context = context;
        this.type = type;
        this.paymentSymbol = paymentSymbol;
        this.itemClick = itemClick;
        this.orderClick = orderClick;
        this.positionClicked = positionClicked;
        this.userId = "";
    }

    /**
     * Replaces all seven values at once and notifies nothing, so visible rows keep their old
     * prices until they are rebound.
     */
    public final void setOrderConfig(
            String userId,
            boolean firstOrder,
            int specialOfferPrice,
            boolean secondOrder,
            int secondOrderPriceChat,
            int secondOrderPriceCall,
            int secondOrderPriceVideoCall
    ) {
        this.userId = userId;
        this.firstOrder = firstOrder;
        this.specialOfferPrice = specialOfferPrice;
        this.secondOrder = secondOrder;
        this.secondOrderPriceChat = secondOrderPriceChat;
        this.secondOrderPriceCall = secondOrderPriceCall;
        this.secondOrderPriceVideoCall = secondOrderPriceVideoCall;
    }

    public final boolean isFirstOrder() {
        return firstOrder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards getItem against a stale position; for example, with 10 items, position 10 is
        // logged and the holder is left unchanged instead of throwing.
        if (position < 0 || position >= getItemCount()) {
            Log.e("Adapter", "Invalid update position: " + position);
            return;
        }

        AstrologerData item = getItem(position);
        // getItem can return null for a paging placeholder; such rows and holders of another type
        // are left unbound.
        if (item != null && holder instanceof ConsultViewHolder) {
            ((ConsultViewHolder) holder).bind(item);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult, parent, false);
        // Tracks the id being looked up, so a break out of the block leaves the id of the first
        // missing view for the error message.
        int missingId;
        // Every child view of item_consult is required; the first missing one aborts with its id
        lookup:
        {
            missingId = R.id.discount_tag_iv;
            ImageView discountTagIv = (ImageView) ViewBindings.findChildViewById(root, R.id.discount_tag_iv);
            if (discountTagIv == null) break lookup;

            missingId = R.id.discount_tag_mtv;
            TextView discountTagTv = (TextView) ViewBindings.findChildViewById(root, R.id.discount_tag_mtv);
            if (discountTagTv == null) break lookup;

            missingId = R.id.item_consult_astro_details_mcv;
            ConstraintLayout astroDetailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.item_consult_astro_details_mcv);
            if (astroDetailsLayout == null) break lookup;

            missingId = R.id.item_consult_astro_name_mtv;
            TextView astroNameTv = (TextView) ViewBindings.findChildViewById(root, R.id.item_consult_astro_name_mtv);
            if (astroNameTv == null) break lookup;

            missingId = R.id.item_consult_astro_profile_bg_cl;
            ConstraintLayout profileBgLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.item_consult_astro_profile_bg_cl);
            if (profileBgLayout == null) break lookup;

            missingId = R.id.item_consult_astro_profile_bg_mcv;
            MaterialCardView profileBgCard = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.item_consult_astro_profile_bg_mcv);
            if (profileBgCard == null) break lookup;

            missingId = R.id.item_consult_astro_profile_iv;
            ImageView profileIv = (ImageView) ViewBindings.findChildViewById(root, R.id.item_consult_astro_profile_iv);
            if (profileIv == null) break lookup;

            missingId = R.id.item_consult_expertise_mtv;
            TextView expertiseTv = (TextView) ViewBindings.findChildViewById(root, R.id.item_consult_expertise_mtv);
            if (expertiseTv == null) break lookup;

            missingId = R.id.item_consult_join_queue_tv;
            TextView joinQueueTv = (TextView) ViewBindings.findChildViewById(root, R.id.item_consult_join_queue_tv);
            if (joinQueueTv == null) break lookup;

            missingId = R.id.item_consult_language_tv;
            TextView languageTv = (TextView) ViewBindings.findChildViewById(root, R.id.item_consult_language_tv);
            if (languageTv == null) break lookup;

            missingId = R.id.item_consult_order_type_iv;
            ImageView orderTypeIv = (ImageView) ViewBindings.findChildViewById(root, R.id.item_consult_order_type_iv);
            if (orderTypeIv == null) break lookup;

            missingId = R.id.item_consult_price_tv;
            TextView priceTv = (TextView) ViewBindings.findChildViewById(root, R.id.item_consult_price_tv);
            if (priceTv == null) break lookup;

            missingId = R.id.item_consult_rating_iv;
            ImageView ratingIv = (ImageView) ViewBindings.findChildViewById(root, R.id.item_consult_rating_iv);
            if (ratingIv == null) break lookup;

            missingId = R.id.item_consult_rating_ll;
            LinearLayout ratingLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.item_consult_rating_ll);
            if (ratingLayout == null) break lookup;

            missingId = R.id.item_consult_rating_tv;
            TextView ratingTv = (TextView) ViewBindings.findChildViewById(root, R.id.item_consult_rating_tv);
            if (ratingTv == null) break lookup;

            missingId = R.id.item_consult_tag_iv;
            ImageView tagIv = (ImageView) ViewBindings.findChildViewById(root, R.id.item_consult_tag_iv);
            if (tagIv == null) break lookup;

            missingId = R.id.item_consult_tag_ll;
            LinearLayout tagLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.item_consult_tag_ll);
            if (tagLayout == null) break lookup;

            missingId = R.id.item_consult_v;
            View itemView = ViewBindings.findChildViewById(root, R.id.item_consult_v);
            if (itemView == null) break lookup;

            missingId = R.id.item_consult_wait_time_tv;
            TextView waitTimeTv = (TextView) ViewBindings.findChildViewById(root, R.id.item_consult_wait_time_tv);
            if (waitTimeTv == null) break lookup;

            missingId = R.id.tv_tag;
            TextView tagTv = (TextView) ViewBindings.findChildViewById(root, R.id.tv_tag);
            if (tagTv == null) break lookup;

            // Assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            ConsultAstroItemBinding binding = new ConsultAstroItemBinding((ConstraintLayout) root, discountTagIv,
                    discountTagTv, astroDetailsLayout, astroNameTv, profileBgLayout, profileBgCard,
                    profileIv, expertiseTv, joinQueueTv, languageTv, orderTypeIv,
                    priceTv, ratingIv, ratingLayout, ratingTv, tagIv,
                    tagLayout, itemView, waitTimeTv, tagTv);
            // The holder gets the adapter so it can read pricing, user id and callbacks during
            // bind.
            return new ConsultViewHolder(this, binding);
        }
        // Reached only through a break from the block above, because a complete lookup returns
        // earlier.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * These getters are read by holders while binding and return whatever setOrderConfig last
     * stored.
     */
    public final boolean isSecondOrder() {
        return this.secondOrder;
    }

    public final int getSecondOrderPriceCall() {
        return this.secondOrderPriceCall;
    }

    public final int getSecondOrderPriceChat() {
        return this.secondOrderPriceChat;
    }

    public final int getSecondOrderPriceVideoCall() {
        return this.secondOrderPriceVideoCall;
    }

    public final int getSpecialOfferPrice() {
        return this.specialOfferPrice;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Changes only the stored value; rows pick it up when they are next bound.
     */
    public final void setType(String type) {
        this.type = type;
    }

    /**
     * These accessors expose private constructor arguments. Passing a null adapter to the static
     * ones throws NullPointerException.
     */
    public final Context getContext() {
        return this.context;
    }

    public final String getType() {
        return this.type;
    }

    public final String getPaymentSymbol() {
        return this.paymentSymbol;
    }

    public static final Function1<AstrologerData, Unit> getItemClick(ConsultAdapter adapter) {
        return adapter.itemClick;
    }

    public static final Function1<AstrologerData, Unit> getOrderClick(ConsultAdapter adapter) {
        return adapter.orderClick;
    }

    public static final Function1<Integer, Unit> getPositionClicked(ConsultAdapter adapter) {
        return adapter.positionClicked;
    }
}
