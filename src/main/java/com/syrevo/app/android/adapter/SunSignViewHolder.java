/*
 * Caches the image, name and date views of one sun-sign row so ZodiacAdapter can fill them on each
 * bind.
 */
package com.syrevo.app.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.SunSignItemBinding;

public final class SunSignViewHolder extends RecyclerView.ViewHolder {
    private final ImageView sunSignImages;
    private final TextView sunSignDate;
    private final TextView sunSignName;
    private final SunSignItemBinding binding;

    public SunSignViewHolder(SunSignItemBinding horoscopeItemBinding) {
        super(horoscopeItemBinding.getRootView());
        binding = horoscopeItemBinding;
        // The binding's imgHoroscope becomes the sign image and tvHoroscope becomes the sign name;
        // tvDate stays the date.
        sunSignImages = horoscopeItemBinding.imgHoroscope;
        sunSignName = horoscopeItemBinding.tvHoroscope;
        sunSignDate = horoscopeItemBinding.tvDate;
    }

    public final TextView getSignDate() {
        return this.sunSignDate;
    }

    public final ImageView getSignImage() {
        return this.sunSignImages;
    }

    public final TextView getSignName() {
        return this.sunSignName;
    }
}
