/*
 * Holds one advantages row, keeping its binding and caching the title TextView that
 * AdvantagesAdapter fills on each bind.
 */
package com.syrevo.app.android.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.AdvantagesBinding;

public final class AdvantagesViewHolder extends RecyclerView.ViewHolder {

   private final AdvantagesBinding binding;
    private final TextView title;

    public AdvantagesViewHolder(AdvantagesBinding binding) {
        // The binding's root view becomes itemView, so RecyclerView lays out and recycles the
        // whole inflated row.
        super(binding.getRootView());
        this.binding = binding;
        this.title = binding.tvAdvantagesTitle;
    }

    public final TextView getTitle() {
        return this.title;
    }
}
