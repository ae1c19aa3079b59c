/*
 * Holds the icon and title views of one skill row, taken once from SkillItemBinding, so
 * SkillAdapter can set the drawable and text on each bind without further lookups.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.SkillItemBinding;

public final class SkillViewHolder extends RecyclerView.ViewHolder {
    private final SkillItemBinding binding;

    private final ImageView skillImg;

    private final TextView title;

    public SkillViewHolder(SkillItemBinding binding1) {
        super(binding1.getRoot());

        binding = binding1;
        skillImg = binding.skillImg;
        title = binding.title;
    }

    public final ImageView getSkillImg() {
        return skillImg;
    }

    public final TextView getTitle() {
        return title;
    }
}
