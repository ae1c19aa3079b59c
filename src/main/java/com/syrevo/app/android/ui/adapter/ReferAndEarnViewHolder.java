/*
 * Shows a banner row whose image URL comes from the owning AstrologerAdapter's remote config, and
 * reports taps through secondaryItemClick.
 */
package com.syrevo.app.android.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.library.extensions.ImagesLoadingKt;
import com.syrevo.app.android.databinding.ReferAndEarnImageBinding;
import com.syrevo.app.android.utilities.HomeItemType;

import kotlin.jvm.functions.Function3;

public final class ReferAndEarnViewHolder extends RecyclerView.ViewHolder {
    final AstrologerAdapter astrologerAdapter;
    private final ReferAndEarnImageBinding itemSpinWinBinding;
    private final Function3 secondaryItemClick;

    public ReferAndEarnViewHolder(AstrologerAdapter adapter, ReferAndEarnImageBinding itemSpinWinBinding, Function3 secondaryItemClick) {
        super(itemSpinWinBinding.getRoot());
        this.astrologerAdapter = adapter;
        this.itemSpinWinBinding = itemSpinWinBinding;
        this.secondaryItemClick = secondaryItemClick;
    }

    public static final void onReferAndEarnClick(ReferAndEarnViewHolder holder) {
        // The position is read at click time, so it stays correct if the row moved; the third
        // argument is always null.
        holder.secondaryItemClick.invoke(holder.getAbsoluteAdapterPosition(), HomeItemType.REFER_AND_EARN, null);
    }

    public void bindReferAndEarn() {
        // The URL is read again from the config key live_darshan_banner_2025 on every bind.
        ImagesLoadingKt.loadImageUrl(itemSpinWinBinding.referAndEarnMcv,
                astrologerAdapter.getRemoteConf().get("live_darshan_banner_2025").asString(), null,
                itemSpinWinBinding.referAndEarnMcv.getContext());
        // The listener is set again on each bind, replacing the previous one on the recycled root.
        itemSpinWinBinding.getRoot().setOnClickListener((v -> onReferAndEarnClick(this)));
    }
}
