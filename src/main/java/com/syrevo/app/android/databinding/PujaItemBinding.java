/*
 * Holds the views of one puja list card under a MaterialCardView root: an image, name, description
 * and price texts, and the bookNowButton RelativeLayout with its tvBookNow label. The constructor
 * stores the views as given, and both getters return that root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class PujaItemBinding implements ViewBinding {
    public final RelativeLayout bookNowButton;
    public final TextView deductPriceText;
    public final MaterialCardView materialCv;
    public final TextView priceTv;
    public final TextView pujaDescriptionTv;
    public final TextView pujaNameTv;
    public final ShapeableImageView pujaSiv;
    private final MaterialCardView rootView;
    public final TextView tvBookNow;

    /**
     * Two MaterialCardView parameters appear: the first becomes the root and the second becomes
     * materialCv, so they fill different fields. The five TextViews follow alphabetical field
     * order: deductPriceText, priceTv, pujaDescriptionTv, pujaNameTv, tvBookNow.
     */
    public PujaItemBinding(MaterialCardView materialCardView, RelativeLayout relativeLayout, TextView textView, MaterialCardView materialCardView2, TextView textView2, TextView textView3, TextView textView4, ShapeableImageView shapeableImageView, TextView textView5) {
        this.rootView = materialCardView;
        this.bookNowButton = relativeLayout;
        this.deductPriceText = textView;
        this.materialCv = materialCardView2;
        this.priceTv = textView2;
        this.pujaDescriptionTv = textView3;
        this.pujaNameTv = textView4;
        this.pujaSiv = shapeableImageView;
        this.tvBookNow = textView5;
    }

    public final MaterialCardView getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
