/*
 * Feeds a RecyclerView banner slider. onCreateViewHolder inflates one banner row and wraps it in a
 * BannerViewHolder that keeps a reference to this adapter, and onBindViewHolder fills that row
 * from the banner list by position. The holder reaches the click callback through the static
 * getBannerClicked accessor.
 */
package com.syrevo.app.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.BannerItemBinding;
import com.syrevo.app.android.model.ApiBannerModelData;
import com.syrevo.app.android.ui.fragment.home.BannerClickHandler;

import java.util.List;

public final class BannerAdapter extends RecyclerView.Adapter {
   private final Context context;
   private final List<ApiBannerModelData> banners;
   private final String userId;
   /**
    * Invoked by BannerViewHolder with the tapped banner's redirection id.
    */
   private final kotlin.jvm.functions.Function1 bannerClicked;

   public static final kotlin.jvm.functions.Function1 getBannerClicked(BannerAdapter adapter) {
      return adapter.bannerClicked;
   }

   public BannerAdapter(Context context, List<ApiBannerModelData> banners, String userId, BannerClickHandler bannerClicked) {
      this.context = context;
      this.banners = banners;
      this.userId = userId;
      this.bannerClicked = bannerClicked;
   }

   @Override
   public int getItemCount() {
      List<ApiBannerModelData> banners = this.banners;
      int count;
      // A null banner list shows an empty slider instead of failing.
      if (banners != null) {
         count = banners.size();
      } else {
         count = 0;
      }

      return count;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only ever returns a BannerViewHolder.
      BannerViewHolder bannerHolder = (BannerViewHolder)holder;
      List<ApiBannerModelData> banners = this.banners;
      if (banners != null) {
         ApiBannerModelData banner = banners.get(position);
         // Null entries are skipped, so bind is not called for that position.
         if (banner != null) {
            bannerHolder.bind(banner);
         }
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The row is inflated without attaching to the parent, and BannerItemBinding.bind then looks
      // up its child views.
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_banner_slider, parent, false);
      BannerItemBinding binding = BannerItemBinding.bind(v);
      return new BannerViewHolder(this, binding);
   }
}
