/*
 * Stores two ImageView references, the root and imageview, supplied separately to the constructor.
 * getRoot returns the root only as a View, so callers that need ImageView methods use the
 * imageview field.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageViewItemBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView imageview;

    public ImageViewItemBinding(@NonNull ImageView rootView, @NonNull ImageView imageview) {
        this.rootView = rootView;
        this.imageview = imageview;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
