/*
 * Has the same field set, types and constructor order as PlanCardBinding but is a separate type,
 * so a PlanCardBinding cannot be passed where this one is expected. It holds a ConstraintLayout
 * root with a MaterialCardView, an inner layout, several texts, three images and an empty view,
 * and is built only through its constructor.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class PlanOfferCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView coinTxt;
    public final View emptyView;
    public final ImageView offerInPercent;
    public final ImageView offerInPercentt;
    public final TextView offerTitleRecommendBgTxt;
    public final TextView planTitleTxt;
    public final ConstraintLayout productBg;
    public final MaterialCardView productCard;
    public final TextView rupeeTxt;
    public final ImageView selectedPlan;

    /**
     * Four TextViews and three ImageViews are matched by position here, so caller arguments must
     * follow this exact order, with offerInPercent coming before offerInPercentt.
     */
    public PlanOfferCardBinding(ConstraintLayout rootView, TextView coinTxt, View emptyView, ImageView offerInPercent, ImageView offerInPercentt, TextView offerTitleRecommendBgTxt, TextView planTitleTxt, ConstraintLayout productBg, MaterialCardView productCard, TextView rupeeTxt, ImageView selectedPlan) {
        this.rootView = rootView;
        this.coinTxt = coinTxt;
        this.emptyView = emptyView;
        this.offerInPercent = offerInPercent;
        this.offerInPercentt = offerInPercentt;
        this.offerTitleRecommendBgTxt = offerTitleRecommendBgTxt;
        this.planTitleTxt = planTitleTxt;
        this.productBg = productBg;
        this.productCard = productCard;
        this.rupeeTxt = rupeeTxt;
        this.selectedPlan = selectedPlan;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
