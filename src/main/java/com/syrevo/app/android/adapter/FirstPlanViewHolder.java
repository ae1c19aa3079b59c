package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.PlanOfferCardBinding;

import kotlin.jvm.functions.Function1;

/**
 * Holder for a plan_offer_card row of RechargePlanAdapter. SecondPlanViewHolder mirrors it for
 * plan_card rows.
 */
public final class FirstPlanViewHolder extends RecyclerView.ViewHolder{
    final RechargePlanAdapter rechargePlanAdapter;
    /**
     * These fields are set only in the constructor and exposed through the getters for binding.
     */
    private ImageView selectedPlan;
    private TextView rupeeTxt;
    private TextView coinTxt;
    private ImageView offerInPercent;
    private TextView offerTitleRecommendBgTxt;

    public FirstPlanViewHolder(RechargePlanAdapter adapter, PlanOfferCardBinding binding, Function1 function) {
        super(binding.getRootView());

        this.rechargePlanAdapter = adapter;
        this.selectedPlan = binding.selectedPlan;
        this.rupeeTxt = binding.rupeeTxt;
        this.coinTxt = binding.coinTxt;
        this.offerInPercent = binding.offerInPercent;
        this.offerTitleRecommendBgTxt = binding.offerTitleRecommendBgTxt;
        // The whole card is the click target. SecondPlanViewHolder passes 5 instead of 4 to the
        // same listener class, with the other arguments in the same order.
        this.itemView.setOnClickListener(new com.payu.checkoutpro.utils.k(function,this,adapter,4));
    }

    public final TextView getCoinTxt() {
        return this.coinTxt;
    }

    public final ImageView getOfferInPercent() {
        return this.offerInPercent;
    }

    public final TextView getOfferTitleRecommendBgTxt() {
        return this.offerTitleRecommendBgTxt;
    }

    public final TextView getRupeeTxt() {
        return this.rupeeTxt;
    }

    public final ImageView getSelectedPlan() {
        return this.selectedPlan;
    }
}
