/*
 * Keeps the image view and title view of one expertise row, read once from the generated binding.
 * ExpertiseAdapter can then fill them on each bind without searching the view tree again.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.ExpertiseItemBinding;

public final class ExpertiseViewHolder extends RecyclerView.ViewHolder {

    private final ImageView expertiseImg;
    private final TextView title;
    private final ExpertiseItemBinding binding;

    public ExpertiseViewHolder(ExpertiseItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        this.expertiseImg = binding.expertiseImg;
        this.title = binding.title;
    }

    public final ImageView getExpertiseImg() {
        return this.expertiseImg;
    }

    public final TextView getTitle() {
        return this.title;
    }
}
