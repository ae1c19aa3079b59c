/*
 * Represents one order card under a CardView root: a circular image, a name, the amount and date
 * texts, and a RecyclerView of gifts. inflate() builds item_live_order_new, finds each child by id
 * and passes the views to the constructor, which only stores them. Both getters return the card.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class OrderItemBinding implements ViewBinding {
    public final CircleImageView ivAstroImage;
    public final RecyclerView liveGiftsRv;
    private final CardView rootView;
    public final TextView tvAmountSpent;
    public final MaterialTextView tvAstroName;
    public final TextView tvOrderDate;

    public OrderItemBinding(CardView cardView, CircleImageView circleImageView, RecyclerView recyclerView, TextView textView, MaterialTextView materialTextView, TextView textView2) {
        this.rootView = cardView;
        this.ivAstroImage = circleImageView;
        this.liveGiftsRv = recyclerView;
        this.tvAmountSpent = textView;
        this.tvAstroName = materialTextView;
        this.tvOrderDate = textView2;
    }

    public final CardView getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static OrderItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that LayoutParams are built from the root's layout_ attributes,
        // but attaching waits for the explicit addView below. If attachToParent is true and parent
        // is null, addView throws NullPointerException.
        View root = inflater.inflate(com.syrevo.app.android.R.layout.item_live_order_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById returns null for an absent id, so a missing child leaves its field null
        // instead of failing here. Each lookup's type is inferred from the matching constructor
        // parameter.
        return new OrderItemBinding((CardView) root,
                root.findViewById(com.syrevo.app.android.R.id.iv_astro_image),
                root.findViewById(com.syrevo.app.android.R.id.live_gifts_rv),
                root.findViewById(com.syrevo.app.android.R.id.tv_amount_spent),
                root.findViewById(com.syrevo.app.android.R.id.tv_astro_name),
                root.findViewById(com.syrevo.app.android.R.id.tv_order_date));
    }
}
