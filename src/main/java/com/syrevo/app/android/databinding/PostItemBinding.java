/*
 * Holds a post item's views under a ConstraintLayout root: a circular profile image, four
 * ImageViews and five TextViews. The class is created only through its constructor, and getRoot
 * returns the root as a ConstraintLayout.
 */
package com.syrevo.app.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PostItemBinding implements ViewBinding {
    public final CircleImageView ivAstroProfile;
    public final ImageView ivLikePost;
    public final ImageView ivPostImg;
    public final ImageView ivReportPost;
    public final ImageView ivSharePost;
    public final TextView tvAstroName;
    public final TextView tvCaption;
    public final TextView tvLikePost;
    public final TextView tvSharePost;
    public final TextView tvTime;
    private final ConstraintLayout rootView;

    /**
     * The four ImageViews and the five TextViews are matched only by position. Keep the argument
     * order aligned with the parameter names, because a swap inside either group compiles without
     * error.
     */
    public PostItemBinding(ConstraintLayout rootView, CircleImageView ivAstroProfile, ImageView ivLikePost, ImageView ivPostImg, ImageView ivReportPost, ImageView ivSharePost, TextView tvAstroName, TextView tvCaption, TextView tvLikePost, TextView tvSharePost, TextView tvTime) {
        this.rootView = rootView;
        this.ivAstroProfile = ivAstroProfile;
        this.ivLikePost = ivLikePost;
        this.ivPostImg = ivPostImg;
        this.ivReportPost = ivReportPost;
        this.ivSharePost = ivSharePost;
        this.tvAstroName = tvAstroName;
        this.tvCaption = tvCaption;
        this.tvLikePost = tvLikePost;
        this.tvSharePost = tvSharePost;
        this.tvTime = tvTime;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
