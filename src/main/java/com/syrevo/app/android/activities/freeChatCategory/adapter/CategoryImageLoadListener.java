/*
 * Ends the shimmer placeholder on a category card once Glide finishes loading its image, whether
 * the load succeeded or failed, and reveals the image view. Both callbacks return false, so Glide
 * still carries out its default handling and places the resource or error drawable on the target.
 */
package com.syrevo.app.android.activities.freeChatCategory.adapter;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syrevo.app.android.databinding.CategoryItemBinding;

public final class CategoryImageLoadListener implements RequestListener {
    final CategoryItemBinding binding;

    public CategoryImageLoadListener(CategoryItemBinding categoryItemBinding) {
        this.binding = categoryItemBinding;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        this.binding.llShimmer.stopShimmer();
        this.binding.llShimmer.setVisibility(View.GONE);
        this.binding.ivCategory.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        this.binding.llShimmer.stopShimmer();
        this.binding.llShimmer.setVisibility(View.GONE);
        this.binding.ivCategory.setVisibility(View.VISIBLE);
        return false;
    }
}
