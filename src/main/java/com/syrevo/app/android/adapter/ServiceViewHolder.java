/*
 * Caches the item layout, image and title of one free-service row. FreeServiceAdapter sets the
 * title and image through the getters and puts its click listener on the item layout.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.ServiceItemBinding;

public final class ServiceViewHolder extends RecyclerView.ViewHolder {
    private final ServiceItemBinding binding;
    private final ConstraintLayout clItem;
    private final ImageView ivServiceImage;
    private final TextView tvServiceTitle;

    public ServiceViewHolder(ServiceItemBinding binding) {
        super(binding.getRootView());
        this.binding = binding;
        ConstraintLayout constraintLayout = binding.clItem;
        clItem = constraintLayout;
        ImageView imageView = binding.ivServiceImage;
        ivServiceImage = imageView;
        TextView textView = binding.tvServiceTitle;
        tvServiceTitle = textView;
    }

    /**
     * Target of the click listener set in FreeServiceAdapter.onBindViewHolder.
     */
    public final ConstraintLayout getItemLayout() {
        return this.clItem;
    }

    public final ImageView getServiceImage() {
        return this.ivServiceImage;
    }

    public final TextView getServiceTitle() {
        return this.tvServiceTitle;
    }
}
