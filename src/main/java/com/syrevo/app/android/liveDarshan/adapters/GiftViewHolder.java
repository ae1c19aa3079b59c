/*
 * Holds the view binding of either gift layout; GiftAdapter checks its class to decide how to bind
 * it.
 */
package com.syrevo.app.android.liveDarshan.adapters;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class GiftViewHolder extends RecyclerView.ViewHolder {

    private final ViewBinding binding;

    public GiftViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ViewBinding getBinding() {
        return binding;
    }
}
