/*
 * Holds one zodiac-sign row's views, fetched from the binding once in the constructor. Binding
 * code can then use the getters instead of reaching into the binding on every bind.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.HoroscopeItemBinding;

/**
 * Row holder for a zodiac sign. It caches the symbol image, sign name and date range from
 * HoroscopeItemBinding.
 */
public final class CompatibilitySignViewHolder extends RecyclerView.ViewHolder {

    private final ImageView sunSignImages;
    private final TextView sunSignName;
    private final TextView sunSignDate;
    private final HoroscopeItemBinding binding;

    /**
     * The binding's root becomes itemView. The three view fields are fixed for the holder's life,
     * so a recycled holder is rebound by setting content through the getters.
     */
    public CompatibilitySignViewHolder(HoroscopeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        this.sunSignImages = binding.imgHoroscope;
        this.sunSignName = binding.tvHoroscope;
        this.sunSignDate = binding.tvDate;
    }

    public final TextView getSunSignDate() {
        return this.sunSignDate;
    }

    public final ImageView getSunSignImages() {
        return this.sunSignImages;
    }

    public final TextView getSunSignName() {
        return this.sunSignName;
    }

}
