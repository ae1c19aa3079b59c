/*
 * Holds the views of one astrologer card and routes its two tap targets to callbacks. The
 * constructor copies view references out of the binding and installs AstroItemClickListener
 * instances, which call back into the static notify methods. Those methods read the current
 * position, fetch the matching item from the adapter's list, hand it to the item or order
 * callback, and then report the position. The getters expose the cached views so the card's
 * contents can be filled in.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.AstrologerCardItemBinding;

import kotlin.jvm.functions.Function1;

public final class AstroListViewHolder extends RecyclerView.ViewHolder {

    final AstrologerAdapter astrologerAdapter;
    /**
     * Receives the tapped list item when the card itself is tapped.
     */
    private final Function1 itemClick;
    /**
     * Receives the tapped list item when the button is tapped.
     */
    private final Function1 orderClick;
    /**
     * Receives the Integer position after either the item or the order callback has run.
     */
    private final Function1 positionClicked;
    private final ImageView ivAstroProfile;
    private final TextView tvAstroName;
    private final TextView tvLanguages;
    private final TextView tvSkills;
    private final Group groupRating;
    private final TextView tvRating;
    private final TextView tvPrice;
    private final ConstraintLayout tvBtn;
    private final TextView tvWaitTime;
    private final TextView tvAstroTag;
    private final ImageView ivAstroTagStrip;
    private final ConstraintLayout clAstroTag;
    private final ConstraintLayout clDiscountOffer;
    private final ImageView ivChat;

    public AstroListViewHolder(AstrologerAdapter adapter, AstrologerCardItemBinding binding, Function1 function, Function1 function2, Function1 function3) {

        super(binding.getRootView());

        this.astrologerAdapter = adapter;
        this.itemClick = function;
        this.orderClick = function2;
        this.positionClicked = function3;
        this.ivAstroProfile = binding.ivAstroProfile;
        this.tvAstroName = binding.tvAstroName;
        this.tvLanguages = binding.tvLanguages;
        this.tvSkills = binding.tvSkills;
        this.groupRating = binding.groupRating;
        this.tvRating = binding.tvRating;
        this.tvPrice = binding.tvPrice;
        // tvBtn holds the binding's btn view, a ConstraintLayout, and it is the order tap target
        // (type 0).
        this.tvBtn = binding.btn;
        this.tvWaitTime = binding.tvWaitTime;
        this.tvAstroTag = binding.tvAstroTag;
        this.ivAstroTagStrip = binding.ivAstroTagStrip;
        this.clAstroTag = binding.clAstroTag;
        this.clDiscountOffer = binding.clDiscountOffer;
        this.ivChat = binding.ivChat;
        // The button is clickable inside itemView, so a tap on it goes to its own listener and not
        // to the card's listener.
        this.tvBtn.setOnClickListener(new AstroItemClickListener(this, adapter, 0));
        this.itemView.setOnClickListener(new AstroItemClickListener(this, adapter, 1));
    }

    public static void notifyItemClick(AstroListViewHolder holder, AstrologerAdapter adapter) {
        // Skips NO_POSITION (-1). For a tap on row 2, itemClick gets mValues.get(2) and then
        // positionClicked gets 2; the item callback always runs first.
        if (holder.getBindingAdapterPosition() >= 0) {
            holder.itemClick.invoke(AstrologerAdapter.getMValues(adapter).get(holder.getBindingAdapterPosition()));
            holder.positionClicked.invoke(holder.getBindingAdapterPosition());
        }
    }

    /**
     * Same flow as notifyItemClick, except the looked-up item goes to orderClick.
     */
    public static void notifyOrderClick(AstroListViewHolder holder, AstrologerAdapter adapter) {
        if (holder.getBindingAdapterPosition() >= 0) {
            holder.orderClick.invoke(AstrologerAdapter.getMValues(adapter).get(holder.getBindingAdapterPosition()));
            holder.positionClicked.invoke(holder.getBindingAdapterPosition());
        }
    }

    public final ConstraintLayout getClAstroTag() {
        return this.clAstroTag;
    }

    public final ConstraintLayout getClDiscountOffer() {
        return this.clDiscountOffer;
    }

    public final Group getGroupRating() {
        return this.groupRating;
    }

    public final ImageView getIvAstroProfile() {
        return this.ivAstroProfile;
    }

    public final ImageView getIvAstroTagStrip() {
        return this.ivAstroTagStrip;
    }

    public final ImageView getIvChat() {
        return this.ivChat;
    }

    public final TextView getTvAstroName() {
        return this.tvAstroName;
    }

    public final TextView getTvAstroTag() {
        return this.tvAstroTag;
    }

    public final ConstraintLayout getTvBtn() {
        return this.tvBtn;
    }

    public final TextView getTvLanguages() {
        return this.tvLanguages;
    }

    public final TextView getTvPrice() {
        return this.tvPrice;
    }

    public final TextView getTvRating() {
        return this.tvRating;
    }

    public final TextView getTvSkills() {
        return this.tvSkills;
    }

    public final TextView getTvWaitTime() {
        return this.tvWaitTime;
    }
}
