/*
 * Binds one banner row: loads the item's image URL into ivPic and attaches the center-click and
 * close listeners, using the owning BannerAdapter's list and callbacks.
 */
package com.syrevo.app.android.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.extensions.ImagesLoadingKt;
import com.syrevo.app.android.databinding.BigBannerPopupDesignBinding;
import com.syrevo.app.android.model.DataItem;

public final class BannerViewHolder extends RecyclerView.ViewHolder {

   private final BigBannerPopupDesignBinding binding;
    final BannerAdapter bannerAdapter;

    public BannerViewHolder(BannerAdapter adapter, BigBannerPopupDesignBinding binding) {
        super(binding.getRoot());
        this.bannerAdapter = adapter;
        this.binding = binding;
    }

    public final void bind(int position) {
        // String.valueOf turns a null image URL into the text "null" before it reaches the loader.
        ImagesLoadingKt.loadImageUrl(this.binding.ivPic, String.valueOf(((DataItem) BannerAdapter.getList(bannerAdapter).get(position)).getImageUrl()), null, this.binding.ivPic.getContext());
        View ivPic = this.binding.ivPic;
        // The position is captured when the row is bound, so a click reports the position the row
        // had at its last bind.
        ivPic.setOnClickListener(v -> BannerAdapter.getOnCenterClick(bannerAdapter).invoke(position));
        View ivCloseBanner = this.binding.ivCloseBanner;
        ivCloseBanner.setOnClickListener(v -> BannerAdapter.getOnCloseBanner(bannerAdapter).invoke());
    }

}
