/*
 * Glide listener that ties a recharge banner dialog to its image load. The dialog is shown, with
 * its cancel icon visible, only once the image is ready; if loading fails, the icon is hidden and
 * the dialog dismissed. Both methods return false, so Glide still does its normal handling and
 * delivers the image or error to the target.
 */
package com.syrevo.app.android.utilities;

import android.app.Dialog;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.library.extensions.VisibilityKt;
import com.syrevo.app.android.databinding.BannerBinding;

public final class RechargeImageLoadListener implements RequestListener<Drawable> {
    final BannerBinding binding;
    final Dialog dialog;

    public RechargeImageLoadListener(BannerBinding binding, Dialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        VisibilityKt.gone(this.binding.valueRechargeCancelIv);
        this.dialog.dismiss();
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        VisibilityKt.visible(this.binding.valueRechargeCancelIv);
        this.dialog.show();
        return false;
    }
}
