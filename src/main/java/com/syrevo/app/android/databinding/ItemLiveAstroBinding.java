/*
 * Bundles a list item's profile image, name text and VideoGridContainer under a LinearLayout root.
 * The constructor stores the passed views as given, and both root getters return that root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.syrevo.app.android.liveAgora.ui.VideoGridContainer;

public final class ItemLiveAstroBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ShapeableImageView ivAstroProfile;
    public final VideoGridContainer liveVideoGridLayout;
    public final TextView tvAstroName;

    /**
     * After the root, the parameters run ivAstroProfile, liveVideoGridLayout, tvAstroName,
     * matching the alphabetical field names. Each slot has a distinct type, so a misordered call
     * fails to compile.
     */
    public ItemLiveAstroBinding(LinearLayout linearLayout, ShapeableImageView shapeableImageView, VideoGridContainer videoGridContainer, TextView textView) {
        this.rootView = linearLayout;
        this.ivAstroProfile = shapeableImageView;
        this.liveVideoGridLayout = videoGridContainer;
        this.tvAstroName = textView;
    }

    public final LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
