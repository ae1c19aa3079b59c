package com.syrevo.app.android.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.databinding.GiftItemBinding;

/**
 * Holds one gift row's views and reports taps on the whole row to the selection callback by
 * position.
 */
public final class GiftSelectViewHolder extends RecyclerView.ViewHolder {
    private final GiftItemBinding binding;
    private final TextView tvGiftName;
    private final TextView tvGiftPrice;
    private final kotlin.jvm.functions.Function1 selectedGift;

    private final CheckBox clSelectGift;

    private final ImageView ivGift;
    public GiftSelectViewHolder( GiftItemBinding binding1, kotlin.jvm.functions.Function1 selectedGift) {
        super(binding1.getRoot());

        binding = binding1;
        this.selectedGift = selectedGift;
        ivGift = binding.ivGift;
        tvGiftName=binding.tvGiftName;
        tvGiftPrice=binding.tvGiftPrice;
        clSelectGift=binding.cbSelect;
        // Taps anywhere on the row report the position; the checkbox's state is set by the adapter
        // on each bind.
        itemView.setOnClickListener(view -> invokeSelection(this));
    }


    // Reports the clicked item's position to the selection callback.
    public static void invokeSelection(GiftSelectViewHolder holder) {
        // The position is read at click time, so it follows moves since binding; it is
        // RecyclerView.NO_POSITION (-1) when the holder has no position, and such a tap is dropped.
        int position = holder.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        holder.selectedGift.invoke(position);
    }

    public final CheckBox getClSelectGift() {
        return clSelectGift;
    }

    public final ImageView getIvGift() {
        return ivGift;
    }

    public final TextView getTvGiftName() {
        return tvGiftName;
    }

    public final TextView getTvGiftPrice() {
        return tvGiftPrice;
    }
}
