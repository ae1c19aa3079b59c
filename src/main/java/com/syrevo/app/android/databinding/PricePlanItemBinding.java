/*
 * Binds a price plan item whose root is a MaterialCardView holding popular, price and talk-time
 * texts, a background image and a selection image. bind resolves each child id through
 * BindingViews.find and passes the results positionally, and getRootView and getRoot return the
 * same card.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.R;

import com.google.android.material.card.MaterialCardView;

public final class PricePlanItemBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final TextView popularTv;
    public final ImageView priceBgIv;
    public final TextView priceTv;
    public final ImageView selectPriceIv;
    public final TextView talkTimeTv;

    public PricePlanItemBinding(MaterialCardView rootView, TextView popularTv, ImageView priceBgIv, TextView priceTv, ImageView selectPriceIv, TextView talkTimeTv) {
        this.rootView = rootView;
        this.popularTv = popularTv;
        this.priceBgIv = priceBgIv;
        this.priceTv = priceTv;
        this.selectPriceIv = selectPriceIv;
        this.talkTimeTv = talkTimeTv;
    }

    public MaterialCardView getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static PricePlanItemBinding bind(View rootView) {
        // The root must be the MaterialCardView itself, or the cast throws ClassCastException
        // before any child is looked up. The ids, including talkTime_tv, follow constructor order,
        // and a reorder would silently swap one of the three TextViews or two ImageViews.
        return new PricePlanItemBinding((MaterialCardView) rootView,
                BindingViews.find(rootView, R.id.popular_tv), BindingViews.find(rootView, R.id.price_bg_iv),
                BindingViews.find(rootView, R.id.price_tv), BindingViews.find(rootView, R.id.select_price_iv),
                BindingViews.find(rootView, R.id.talkTime_tv));
    }
}
