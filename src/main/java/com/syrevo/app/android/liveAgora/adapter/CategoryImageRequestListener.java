/*
 * Hides the loading spinner of a category view holder when a Glide request finishes, whether it
 * failed or succeeded. The logic matches CategoryImageLoadListener line for line. Returning false
 * from both callbacks leaves Glide to apply the result, or its error drawable, to the target.
 */
package com.syrevo.app.android.liveAgora.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.library.extensions.VisibilityKt;

public final class CategoryImageRequestListener implements RequestListener<Drawable> {
    final CategoryViewHolder holder;

    public CategoryImageRequestListener(CategoryViewHolder categoryViewHolder) {
        this.holder = categoryViewHolder;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The check skips the call when the spinner is not visible.
        if (this.holder.getProgressBarCategory().getVisibility() == View.VISIBLE) {
            VisibilityKt.gone(this.holder.getProgressBarCategory());
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // A successful load hides the spinner the same way as a failure does.
        if (this.holder.getProgressBarCategory().getVisibility() == View.VISIBLE) {
            VisibilityKt.gone(this.holder.getProgressBarCategory());
        }
        return false;
    }
}
