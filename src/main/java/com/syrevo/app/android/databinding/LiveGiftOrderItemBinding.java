/*
 * Holds the gift image and price text of a ConstraintLayout row; the constructor stores references
 * the caller has already found, and getRoot returns the stored root.
 */
package com.syrevo.app.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LiveGiftOrderItemBinding implements ViewBinding {
    public final ImageView ivGift;
    private final ConstraintLayout rootView;
    public final TextView tvGiftPrice;

    public LiveGiftOrderItemBinding(ConstraintLayout rootView, ImageView ivGift, TextView tvGiftPrice) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.tvGiftPrice = tvGiftPrice;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
