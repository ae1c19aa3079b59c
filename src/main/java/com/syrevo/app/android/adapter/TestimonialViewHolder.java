/*
 * Holds a testimonial row's views and sends taps on the row layout to the adapter's callback as
 * the row position. The adapter styles the row through the three getters.
 */
package com.syrevo.app.android.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.TestimonialRowBinding;

import kotlin.jvm.functions.Function1;

public final class TestimonialViewHolder extends RecyclerView.ViewHolder {

    private final TestimonialRowBinding binding;

    private final TextView tvMessage;
    private final TextView tvName;
    private final Function1 testimonialAdapterOnClick;

    private final ConstraintLayout clItem;


    public TestimonialViewHolder(TestimonialRowBinding binding, Function1 testimonialAdapterOnClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.testimonialAdapterOnClick = testimonialAdapterOnClick;
        this.clItem = binding.clItem;
        this.tvMessage = binding.tvMessage;
        this.tvName = binding.tvName;

        // As built by TestimonialAdapter, clItem is the row's root layout, so a tap anywhere on
        // the row lands here.
        clItem.setOnClickListener(v -> notifyItemClicked(this));
    }

    public final ConstraintLayout getClItem() {
        return clItem;
    }

    public final TextView getTvMessage() {
        return tvMessage;
    }

    public final TextView getTvName() {
        return tvName;
    }

    public static void notifyItemClicked(TestimonialViewHolder holder) {
        int position = holder.getAbsoluteAdapterPosition();
        // NO_POSITION (-1) means the holder currently has no adapter item, so no callback is made.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        holder.testimonialAdapterOnClick.invoke(position);
    }
}
