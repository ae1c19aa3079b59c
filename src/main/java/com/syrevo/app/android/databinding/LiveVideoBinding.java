/*
 * Holds the views of a LinearLayout-rooted live video screen: a shaped profile image, a
 * VideoGridContainer and two text views for a name and a timer.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.syrevo.app.android.liveAgora.ui.VideoGridContainer;

public final class LiveVideoBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ShapeableImageView ivAstroProfile;

    /**
     * Typed as the app's own VideoGridContainer, so callers reach its methods directly rather than
     * through a cast.
     */
    public final VideoGridContainer liveVideoGridLayout;

    public final TextView tvAstroName;

    public final TextView tvTimer;

    public LiveVideoBinding(LinearLayout rootView, ShapeableImageView ivAstroProfile,
            VideoGridContainer liveVideoGridLayout, TextView tvAstroName, TextView tvTimer) {
        this.rootView = rootView;
        this.ivAstroProfile = ivAstroProfile;
        this.liveVideoGridLayout = liveVideoGridLayout;
        this.tvAstroName = tvAstroName;
        this.tvTimer = tvTimer;
    }

    /**
     * Same object as getRoot, typed LinearLayout.
     */
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
