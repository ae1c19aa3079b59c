/*
 * A Glide listener that hides a category row's loading spinner once its image either loads or
 * fails, so the spinner does not stay on screen. Both callbacks return false, which lets Glide go
 * on to put the loaded image or the error drawable on the target itself.
 */
package com.syrevo.app.android.liveAgora.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.library.extensions.VisibilityKt;

public final class CategoryImageLoadListener implements RequestListener<Drawable> {
    final CategoryViewHolder holder;

    public CategoryImageLoadListener(CategoryViewHolder categoryViewHolder) {
        this.holder = categoryViewHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A spinner that is already hidden is left as it is.
        if (this.holder.getProgressBarCategory().getVisibility() == View.VISIBLE) {
            VisibilityKt.gone(this.holder.getProgressBarCategory());
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // This is the same check as on failure, applied once the drawable is ready.
        if (this.holder.getProgressBarCategory().getVisibility() == View.VISIBLE) {
            VisibilityKt.gone(this.holder.getProgressBarCategory());
        }
        return false;
    }
}
