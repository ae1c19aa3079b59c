/*
 * Fills one banner row from an ApiBannerModelData. It loads the image, chooses which text views
 * appear based on the banner type, and routes row taps to the adapter's click callback with the
 * banner's redirection id.
 */
package com.syrevo.app.android.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.extensions.ImagesLoadingKt;
import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.databinding.BannerItemBinding;
import com.syrevo.app.android.model.ApiBannerModelData;
import com.syrevo.app.android.utilities.BannerType;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
   private final BannerItemBinding binding;
   final BannerAdapter adapter;

   public BannerViewHolder(BannerAdapter adapter, BannerItemBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }

   public final void bind(ApiBannerModelData apiBannerModelData) {
      ImagesLoadingKt.loadAppImg(this.binding.ivBanner, apiBannerModelData.getImageUrl(), this.binding.ivBanner.getContext());
      // Event banners show only the image; tvAction is made invisible rather than gone, so it
      // still takes layout space.
      if (apiBannerModelData.getRechargeNumber() == BannerType.EVENT_BANNER.getType()) {
         VisibilityKt.gone(this.binding.tvTitle);
         VisibilityKt.gone(this.binding.tvDesc);
         VisibilityKt.invisible(this.binding.tvAction);
      } else {
         VisibilityKt.visible(this.binding.tvTitle);
         this.binding.tvTitle.setText((CharSequence)apiBannerModelData.getTitle());
         this.binding.tvDesc.setText((CharSequence)apiBannerModelData.getDescription());
         TextView actionView = this.binding.tvAction;
         String action = apiBannerModelData.getAction();
         String actionText = "";
         // An empty action string counts as no action, so the view is hidden and given empty text;
         // any non-empty action is shown as its own text.
         if (action.length() <= 0) {
            action = null;
         }

         if (action != null) {
            VisibilityKt.visible(this.binding.tvAction);
            actionText = action;
         } else {
            VisibilityKt.invisible(this.binding.tvAction);
         }

         actionView.setText((CharSequence)actionText);
      }

      // The callback is looked up from the adapter at tap time, while the banner captured here is
      // the one from this bind.
      this.binding.getRoot().setOnClickListener(v -> BannerAdapter.getBannerClicked(this.adapter).invoke(apiBannerModelData.getBannerRedirectionId()));

      // This runs last in every bind, so tvDesc ends up gone in both branches even though its text
      // is set above.
      VisibilityKt.gone(this.binding.tvDesc);
   }
}
