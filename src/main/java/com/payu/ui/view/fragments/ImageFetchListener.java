/*
 * Puts a fetched card image into CardInfoFragment's cardImageView through ImageViewUtils.
 */
package com.payu.ui.view.fragments;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;

public final class ImageFetchListener implements OnFetchImageListener {
    public final CardInfoFragment fragment;

    public ImageFetchListener(CardInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageGenerated(ImageDetails imageDetails) {
        // cardImageView is read when the fetch completes, not when the listener is made.
        ImageViewUtils.INSTANCE.setImage(this.fragment.cardImageView, imageDetails);
    }
}
