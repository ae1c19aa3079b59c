/*
 * Keeps the RelativeLayout root of a small layout together with two ImageView children, all passed
 * to the constructor and fixed in final fields; getRoot and getRootLayout return that same root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BigBannerPopupDesignBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCloseBanner;

    @NonNull
    public final ImageView ivPic;

    /**
     * ivCloseBanner and ivPic share a type, so callers must pass them in this order; swapping them
     * still compiles.
     */
    public BigBannerPopupDesignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCloseBanner, @NonNull ImageView ivPic) {
        this.rootView = rootView;
        this.ivCloseBanner = ivCloseBanner;
        this.ivPic = ivPic;
    }

    @NonNull
    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
