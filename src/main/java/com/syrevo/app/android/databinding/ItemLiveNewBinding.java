/*
 * Binds one live-session tile made of a LinearLayout root, an inner LinearLayout, a profile image,
 * a VideoGridContainer and a name text. inflate builds the view tree, looks up the four children
 * by ID and wraps them together with the root. The public constructor also accepts views directly
 * and stores them without any lookup.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.syrevo.app.android.liveAgora.ui.VideoGridContainer;

/**
 * Binds one astrologer item. Its root is a LinearLayout and it holds a VideoGridContainer for
 * video.
 */
public final class ItemLiveNewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * clItem is a LinearLayout separate from rootView. getRoot never returns it.
     */
    @NonNull
    public final LinearLayout clItem;

    @NonNull
    public final ShapeableImageView ivAstroProfile;

    @NonNull
    public final VideoGridContainer liveVideoGridLayout;

    @NonNull
    public final TextView tvAstroName;

    /**
     * Arguments are stored positionally in same-named fields, each assigned exactly once.
     */
    public ItemLiveNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clItem,
            @NonNull ShapeableImageView ivAstroProfile,
            @NonNull VideoGridContainer liveVideoGridLayout, @NonNull TextView tvAstroName) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.ivAstroProfile = ivAstroProfile;
        this.liveVideoGridLayout = liveVideoGridLayout;
        this.tvAstroName = tvAstroName;
    }

    /**
     * Same object as getRoot, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    /** A live session tile: item_live_new. */
    @NonNull
    public static ItemLiveNewBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params. If attachToParent is true
        // and parent is null, addView throws.
        View root = inflater.inflate(com.syrevo.app.android.R.layout.item_live_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The index order here must match the casts below: v[0] becomes clItem, v[1] the profile
        // image, v[2] the video grid and v[3] the name text.
        int[] ids = {com.syrevo.app.android.R.id.cl_item, com.syrevo.app.android.R.id.iv_astro_profile,
                com.syrevo.app.android.R.id.live_video_grid_layout, com.syrevo.app.android.R.id.tv_astro_name};
        View[] v = new View[ids.length];
        // Throws at the first absent view in array order. For example, if both iv_astro_profile
        // and tv_astro_name are absent, the message names iv_astro_profile.
        for (int i = 0; i < ids.length; i++) {
            v[i] = androidx.viewbinding.ViewBindings.findChildViewById(root, ids[i]);
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast throws ClassCastException if the layout holds a different view type under that
        // ID. The same applies to the root, which must be a LinearLayout.
        return new ItemLiveNewBinding((LinearLayout) root, (LinearLayout) v[0], (ShapeableImageView) v[1],
                (VideoGridContainer) v[2], (TextView) v[3]);
    }
}
