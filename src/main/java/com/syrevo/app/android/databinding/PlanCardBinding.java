/*
 * Holds the views of a plan card: a ConstraintLayout root containing a MaterialCardView, an inner
 * ConstraintLayout, coin, rupee, plan-title and offer texts, two offer images, a selection image
 * and an empty view. There is no inflate or bind, so callers pass every view to the constructor.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class PlanCardBinding implements ViewBinding {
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
     * offerInPercent and offerInPercentt are both ImageViews placed next to each other in the
     * parameter list, so only position tells them apart; the same holds for the two
     * ConstraintLayouts rootView and productBg.
     */
    public PlanCardBinding(ConstraintLayout rootView, TextView coinTxt, View emptyView, ImageView offerInPercent, ImageView offerInPercentt, TextView offerTitleRecommendBgTxt, TextView planTitleTxt, ConstraintLayout productBg, MaterialCardView productCard, TextView rupeeTxt, ImageView selectedPlan) {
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
