/*
 * Keeps the CardProgressBinding made in GodsAdapter.onCreateViewHolder, so each bind reaches the
 * card, image and progress bar directly.
 */
package com.syrevo.app.android.liveDarshan.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.CardProgressBinding;

public final class GodsViewHolder extends RecyclerView.ViewHolder {

    private final CardProgressBinding binding;

    public GodsViewHolder(CardProgressBinding cardProgressBinding) {
        super(cardProgressBinding.getRoot());
        this.binding = cardProgressBinding;
    }

    public final CardProgressBinding getBinding() {
        return binding;
    }
}
