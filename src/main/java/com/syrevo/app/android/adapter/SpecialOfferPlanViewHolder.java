/*
 * Holds one coin plan row for SpecialOfferPlanAdapter and exposes its selection marker, rupee text
 * and coin text for the adapter to fill. A tap on the row passes its position to the supplied
 * callback. It then records that position in the adapter through setIndex and redraws the list, so
 * every row is bound again after the index changes.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.CoinPlanItemBinding;

public final class SpecialOfferPlanViewHolder extends RecyclerView.ViewHolder {

  final SpecialOfferPlanAdapter adapter;
    private final CoinPlanItemBinding itemPlanBinding;
    private final kotlin.jvm.functions.Function1 function;
    private ImageView selectedPlan;
    private TextView rupeeTxt;
    private TextView coinTxt;

    public final TextView getCoinTxt(){
        return this.coinTxt;
    }
    public SpecialOfferPlanViewHolder(final SpecialOfferPlanAdapter adapter, CoinPlanItemBinding itemPlanBinding, kotlin.jvm.functions.Function1 function){
        super(itemPlanBinding.getRootView());

        this.adapter = adapter;

        this.itemPlanBinding = itemPlanBinding;
        this.function = function;
        selectedPlan = itemPlanBinding.selectedPlan;
        rupeeTxt = itemPlanBinding.rupeeTxt;
        coinTxt = itemPlanBinding.coinTxt;

        itemView.setOnClickListener(view -> onPlanSelected(SpecialOfferPlanViewHolder.this, adapter));
    }

    // Reports the chosen plan, marks it as selected in the adapter and redraws the list.
    public static void onPlanSelected(final SpecialOfferPlanViewHolder holder,  final SpecialOfferPlanAdapter adapter) {

        // The callback, the index update and the full redraw run in this order, each reading the
        // position from the holder at tap time.
        holder.function.invoke(holder.getAbsoluteAdapterPosition());
        SpecialOfferPlanAdapter.setIndex(adapter, holder.getAbsoluteAdapterPosition());
        // notifyDataSetChanged rebinds all visible rows, not just this one.
        adapter.notifyDataSetChanged();

    }

    public final TextView getRupeeTxt() {
        return rupeeTxt;
    }

    public final ImageView getSelectedPlan() {
        return selectedPlan;
    }
}
