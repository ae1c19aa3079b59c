/*
 * Hides a deity card's progress bar once Glide finishes its image request, whether it succeeds or
 * fails; GodsAdapter creates one of these on each bind.
 */
package com.syrevo.app.android.liveDarshan.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syrevo.app.android.databinding.CardProgressBinding;

public final class GodsImageLoadListener implements RequestListener {
    final CardProgressBinding binding;

    public GodsImageLoadListener(CardProgressBinding cardProgressBinding) {
        this.binding = cardProgressBinding;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        this.binding.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide still set the image on the target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        this.binding.progressBar.setVisibility(View.GONE);
        // False leaves the failure to Glide's usual handling on the target.
        return false;
    }
}
