/*
 * Holds one puja row and caches its banner, name, price, description and book-now views from the
 * binding. The whole row and the book-now button each get a RowClickListener, and both paths end
 * in the static notify methods, which pass the row's current binding-adapter position to the
 * positionClicked callback.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.PujaItemBinding;

import kotlin.jvm.functions.Function1;

public final class PujaViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives the binding-adapter position of a clicked row from either listener.
     */
    private final Function1 positionClicked;
    private final ImageView ivBanner;
    private final TextView tvName;
    private final TextView tvPrice;
    private final RelativeLayout bookNowButton;
    private final TextView pujaDescriptionTv;
    final PujaAdapter adapter;

    
    /**
     * Provide a reference to the type of views that you using (custom ViewHolder).
     */
    public PujaViewHolder(PujaAdapter pujaAdapter, PujaItemBinding binding, Function1 positionClicked) {
        super(binding.getRoot());
        this.adapter = pujaAdapter;
        this.positionClicked = positionClicked;
        this.ivBanner = binding.pujaSiv;
        this.tvName = binding.pujaNameTv;
        this.tvPrice = binding.priceTv;
        this.bookNowButton = binding.bookNowButton;
        this.pujaDescriptionTv = binding.pujaDescriptionTv;
        // Kind 0 routes to notifyPositionClicked, and kind 1 routes to notifyBookNowClicked.
        this.itemView.setOnClickListener(new RowClickListener(this,0));
        this.bookNowButton.setOnClickListener(new RowClickListener(this,1));
    }

    public static void notifyPositionClicked(PujaViewHolder holder) {
        // A negative position means the holder is not bound to an item, for example while it is
        // being removed, so the click is dropped.
        if (holder.getBindingAdapterPosition() >= 0) {
            holder.positionClicked.invoke(holder.getBindingAdapterPosition());
        }
    }

    public static void notifyBookNowClicked(PujaViewHolder holder) {
        if (holder.getBindingAdapterPosition() >= 0) {
            holder.positionClicked.invoke(holder.getBindingAdapterPosition());
        }
    }

    public final ImageView getIvBanner() {
        return this.ivBanner;
    }

    public final TextView getPujaDescriptionTv() {
        return this.pujaDescriptionTv;
    }

    public final TextView getTvName() {
        return this.tvName;
    }

    public final TextView getTvPrice() {
        return this.tvPrice;
    }
}
