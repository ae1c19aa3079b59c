/*
 * Holds one standard recharge plan card, built from PlanCardBinding, with the same fields and tap
 * handling as FirstPlanViewHolder. The views are cached for binding, and the whole card is the tap
 * target.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.PlanCardBinding;

import kotlin.jvm.functions.Function1;

public final class SecondPlanViewHolder extends RecyclerView.ViewHolder {

    final RechargePlanAdapter rechargePlanAdapter;
    private ImageView selectedPlan;
    private TextView rupeeTxt;
    private TextView coinTxt;
    private ImageView offerInPercent;
    private TextView offerTitleRecommendBgTxt;

    public SecondPlanViewHolder(RechargePlanAdapter adapter, PlanCardBinding binding, Function1 function) {
        super(binding.getRootView());

        this.rechargePlanAdapter = adapter;
        this.selectedPlan = binding.selectedPlan;
        this.rupeeTxt = binding.rupeeTxt;
        this.coinTxt = binding.coinTxt;
        this.offerInPercent = binding.offerInPercent;
        this.offerTitleRecommendBgTxt = binding.offerTitleRecommendBgTxt;
        // A tap reports the position, then highlights the row (the recommended row stays as it is).
        this.itemView.setOnClickListener(view -> {
            // A tap that lands while the row has no position, such as during its removal, is
            // ignored.
            if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The position callback runs before updateSelection, so it sees the adapter before the
            // new highlight is applied.
            function.invoke(getAbsoluteAdapterPosition());
            adapter.updateSelection(getAbsoluteAdapterPosition(), -1, false);
        });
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
