/*
 * Holds one subscription plan row, and a tap on the row selects that plan. handleSelection reports
 * the tapped position to the selectedPosition callback, stores it as the adapter's index and then
 * has every row bound again with the new index in place. The getters expose the cached views for
 * binding.
 */
package com.syrevo.app.android.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.PlanItemBinding;

import kotlin.jvm.functions.Function1;

public final class SubscriptionPlanViewHolder extends RecyclerView.ViewHolder {

   private final PlanItemBinding binding;
    private final Function1 selectedPosition;
    final SubscriptionPlansAdapter adapter;

    /**
     * Provide a reference to the type of views that you are using (custom ViewHolder).
     */
    public SubscriptionPlanViewHolder(SubscriptionPlansAdapter subscriptionPlansAdapter, PlanItemBinding planItemBinding, Function1 selectedPosition) {
        super(planItemBinding.getRootView());
        this.adapter = subscriptionPlansAdapter;
        this.binding = planItemBinding;
        this.selectedPosition = selectedPosition;
        this.tvPlanName = planItemBinding.tvPlanName;
        this.tvPlanDiscount = planItemBinding.tvPlanDiscount;
        this.tvPlanPrice = planItemBinding.tvPlanPrice;
        this.tvPlanValidity = planItemBinding.tvPlanValidity;
        this.rbPlanSelected = planItemBinding.rbPlanSelected;
        this.itemView.setOnClickListener(view -> handleSelection(this, subscriptionPlansAdapter));
    }

    /**
     * These are declared after the constructor but assigned in it, and because they have no
     * initializers nothing overwrites those assignments.
     */
    private TextView tvPlanName;
    private TextView tvPlanDiscount;
    private TextView tvPlanPrice;
    private TextView tvPlanValidity;
    private RadioButton rbPlanSelected;

    public static void handleSelection(SubscriptionPlanViewHolder holder, SubscriptionPlansAdapter adapter) {
        // NO_POSITION is returned while the holder is not tied to an item, such as during removal,
        // and such taps are ignored.
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
        holder.selectedPosition.invoke(holder.getAbsoluteAdapterPosition());
        // For a tap on the third row, the callback gets 2 before setIndex(2) runs, so the callback
        // runs while the adapter still holds the old index.
        adapter.setIndex(holder.getAbsoluteAdapterPosition());
        // notifyDataSetChanged rebinds all rows, not only the old and new selections.
        adapter.notifyDataSetChanged();
    }

    public final PlanItemBinding getBinding() {
        return this.binding;
    }

    public final RadioButton getRbPlanSelected() {
        return this.rbPlanSelected;
    }

    public final TextView getTvPlanDiscount() {
        return this.tvPlanDiscount;
    }

    public final TextView getTvPlanName() {
        return this.tvPlanName;
    }

    public final TextView getTvPlanPrice() {
        return this.tvPlanPrice;
    }

    public final TextView getTvPlanValidity() {
        return this.tvPlanValidity;
    }
}
