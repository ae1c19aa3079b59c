package com.syrevo.app.android.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.PriceTalkTimeItemBinding;
import com.syrevo.app.android.model.DataPlan;

import kotlin.jvm.functions.Function1;

/**
 * One first-recharge offer card of SpecialRechargePlanAdapter: the price and the coins it gives.
 * Tapping it reports the position and makes it the adapter's selected card.
 */
public final class FirstRechargePlanViewHolder extends RecyclerView.ViewHolder {

    final SpecialRechargePlanAdapter adapter;
    private final PriceTalkTimeItemBinding binding;
    private final Function1 function;

    public FirstRechargePlanViewHolder(SpecialRechargePlanAdapter adapter, PriceTalkTimeItemBinding binding, Function1 function) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        this.function = function;
        this.itemView.setOnClickListener(view -> selectItem(adapter, FirstRechargePlanViewHolder.this));
    }

    public final void bind(DataPlan plan, int position) {
        String symbol = adapter.getRechargeValueSymbol();
        // As in the other plan cards, a symbol other than "₹" shows the amount divided by 85.
        int amount = (int) plan.getAmount();
        binding.priceTv.setText(symbol + ("₹".equals(symbol) ? amount : amount / 85));
        binding.talkTimeTv.setText(itemView.getContext().getString(R.string.checkout_get_coins, plan.getCoins()));
        itemView.setSelected(SpecialRechargePlanAdapter.getIndex(adapter) == position);
    }

    // Reports the chosen card first, then stores it as selected and redraws the list.
    public static void selectItem(SpecialRechargePlanAdapter adapter, FirstRechargePlanViewHolder holder) {
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
        holder.function.invoke(holder.getAbsoluteAdapterPosition());
        SpecialRechargePlanAdapter.setIndex(adapter, holder.getAbsoluteAdapterPosition());
        adapter.notifyDataSetChanged();
    }
}
