/*
 * Pairs a CardView root with the single ImageView inside it. The class is built only through its
 * constructor, and getRoot returns the CardView as its own type.
 */
package com.syrevo.app.android.databinding;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class AstroPhotosItemBinding implements ViewBinding {
    public final ImageView astroPhotosIv;
    private final CardView rootView;

    public AstroPhotosItemBinding(CardView rootView, ImageView astroPhotosIv) {
        this.rootView = rootView;
        this.astroPhotosIv = astroPhotosIv;
    }

    @Override
    public final CardView getRoot() {
        return this.rootView;
    }

}
