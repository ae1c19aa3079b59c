/*
 * Holds two views, a plain ImageView and the app's TouchImageView, under a ConstraintLayout root.
 * The class is built only by its constructor, and getRoot returns that root unchanged.
 */
package com.syrevo.app.android.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.utilities.TouchImageView;

public final class ImageViewerBinding implements ViewBinding {
    public final ImageView cancelIv;
    public final TouchImageView imageView;
    private final ConstraintLayout rootView;

    public ImageViewerBinding(ConstraintLayout rootView, ImageView cancelIv, TouchImageView imageView) {
        this.rootView = rootView;
        this.cancelIv = cancelIv;
        this.imageView = imageView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

}
