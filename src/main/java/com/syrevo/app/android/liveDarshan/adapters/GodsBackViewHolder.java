/*
 * Keeps the ProgressOverlayBinding built by GodsBackAdapter, so each bind reaches the overlay,
 * image and spinner without looking them up again.
 */
package com.syrevo.app.android.liveDarshan.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.ProgressOverlayBinding;

public final class GodsBackViewHolder extends RecyclerView.ViewHolder {

    private final ProgressOverlayBinding binding;

    public GodsBackViewHolder(ProgressOverlayBinding progressOverlayBinding) {
        super(progressOverlayBinding.getRoot());
        this.binding = progressOverlayBinding;
    }

    public final ProgressOverlayBinding getBinding() {
        return binding;
    }
}
