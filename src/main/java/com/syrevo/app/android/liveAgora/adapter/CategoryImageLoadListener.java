package com.syrevo.app.android.liveAgora.adapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.library.extensions.VisibilityKt;

/**
 * Hides the category spinner whether the image loads or fails.
 */
public final class CategoryImageLoadListener implements RequestListener {
    final CategoryViewHolder holder;

    public CategoryImageLoadListener(CategoryViewHolder categoryViewHolder) {
        this.holder = categoryViewHolder;
    }

    @Override // RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        // 0 is View.VISIBLE. A spinner that is already hidden is left as it is.
        if (this.holder.getProgressBarCategory().getVisibility() == 0) {
            VisibilityKt.gone(this.holder.getProgressBarCategory());
        }
        // Returning false lets Glide still set the result or error drawable on the target.
        return false;
    }

    @Override // RequestListener
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        if (this.holder.getProgressBarCategory().getVisibility() == 0) {
            VisibilityKt.gone(this.holder.getProgressBarCategory());
        }
        return false;
    }
}
