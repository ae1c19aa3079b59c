/*
 * Holds one list item's views: a CardView root, an inner ConstraintLayout and three TextViews. The
 * class is created only through its constructor.
 */
package com.syrevo.app.android.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TransactionItemBinding implements ViewBinding {
    public final ConstraintLayout clItem;
    public final TextView tvTransactionAmount;
    public final TextView tvTransactionDate;
    public final TextView tvTransactionTitle;
    private final CardView rootView;

    /**
     * The three TextViews share a type, so the compiler will not flag amount, date and title being
     * swapped. The root is a CardView and clItem is a ConstraintLayout, so those two cannot be
     * confused.
     */
    public TransactionItemBinding(CardView rootView, ConstraintLayout clItem, TextView tvTransactionAmount, TextView tvTransactionDate, TextView tvTransactionTitle) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.tvTransactionAmount = tvTransactionAmount;
        this.tvTransactionDate = tvTransactionDate;
        this.tvTransactionTitle = tvTransactionTitle;
    }

    @Override
    public final CardView getRoot() {
        return this.rootView;
    }

}
