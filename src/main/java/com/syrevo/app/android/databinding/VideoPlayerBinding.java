/*
 * Holds a video screen: a YouTubePlayerView and a close image under a ConstraintLayout root. Only
 * the constructor builds it, and getRootView returns the same root as getRoot, typed as
 * ConstraintLayout.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.youtube.player.YouTubePlayerView;

public final class VideoPlayerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivClose;
    public final YouTubePlayerView ytPlayer;

    public VideoPlayerBinding(ConstraintLayout rootView, ImageView ivClose, YouTubePlayerView ytPlayer) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ytPlayer = ytPlayer;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
