/*
 * Inflates and binds one gift card of a profile list: an inner constraint layout, a gift image,
 * its price, a date and a Material text view. inflate checks each child in a fixed order and
 * returns a binding only when all five exist; otherwise it throws, naming the first one missing.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;

public final class ProfileGiftItemBinding implements ViewBinding {
    private final CardView rootView;
    public final ConstraintLayout constraintLayout;
    public final TextView date;
    public final ImageView ivGift;
    public final MaterialTextView tvAstro;
    public final TextView tvGiftPrice;

    public ProfileGiftItemBinding(CardView rootView, ConstraintLayout constraintLayout, TextView date, ImageView ivGift, MaterialTextView tvAstro, TextView tvGiftPrice) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.date = date;
        this.ivGift = ivGift;
        this.tvAstro = tvAstro;
        this.tvGiftPrice = tvGiftPrice;
    }

    public static ProfileGiftItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with the given parent for layout params but not attached to it, so the caller
        // must add the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.item_profile_gift, viewGroup, false);
        // missingId is set just before each lookup. For example, if iv_gift is absent after
        // constraintLayout and date were found, the throw reports iv_gift and tv_astro is never
        // searched.
        int missingId = R.id.constraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout);
        if (constraintLayout != null) {
            missingId = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(inflate, R.id.date);
            if (date != null) {
                missingId = R.id.iv_gift;
                ImageView ivGift = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_gift);
                if (ivGift != null) {
                    missingId = R.id.tv_astro;
                    // This cast is to the Material subclass, so the layout must declare tv_astro
                    // as a MaterialTextView or one of its subclasses.
                    MaterialTextView tvAstro = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tv_astro);
                    if (tvAstro != null) {
                        missingId = R.id.tv_gift_price;
                        TextView tvGiftPrice = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_gift_price);
                        if (tvGiftPrice != null) {
                            // The root is cast to CardView, so item_profile_gift must have a
                            // CardView root element.
                            return new ProfileGiftItemBinding((CardView) inflate, constraintLayout, date, ivGift, tvAstro, tvGiftPrice);
                        }
                    }
                }
            }
        }
        // Runs only after a failed lookup; getResourceName gives the readable id name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final CardView getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
