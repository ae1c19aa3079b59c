/*
 * Holds direct references to the views of one inflated layout, so callers read fields instead of
 * searching the view tree again. The constructor takes every view at once and stores each in a
 * public final field, so the set cannot change for the life of the object. Nothing here inflates
 * or creates views. Both accessors return the ConstraintLayout stored as rootView; getRoot is the
 * one the ViewBinding interface requires.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class AstroListBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRootLayout and getRoot, which return this same
     * object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ConstraintLayout clListBanner;

    @NonNull
    public final ConstraintLayout clRecommendedVideo;

    @NonNull
    public final ConstraintLayout clTestimonial;

    @NonNull
    public final CardView cvAstroProfile;

    /**
     * An androidx ConstraintLayout Group, so visibility set on it applies to the views it
     * references inside the layout rather than to a container of its own.
     */
    @NonNull
    public final Group grDiscount;

    @NonNull
    public final ImageView ivAstroProfile;

    @NonNull
    public final ImageView ivAstroTagStripR;

    @NonNull
    public final ImageView ivListBanner;

    @NonNull
    public final RecyclerView rvRecommendedVideo;

    @NonNull
    public final RecyclerView rvTestimonial;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvAstroName;

    @NonNull
    public final TextView tvAstroTag;

    @NonNull
    public final TextView tvCallJoinQueue;

    @NonNull
    public final TextView tvCallNow;

    /**
     * Holds a ConstraintLayout, not a TextView, so setText and other TextView calls are not
     * available on it; treat it as a container.
     */
    @NonNull
    public final ConstraintLayout tvChatCall;

    @NonNull
    public final TextView tvChatJoinQueue;

    @NonNull
    public final TextView tvChatNow;

    @NonNull
    public final TextView tvDescBanner;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvEndsIn;

    @NonNull
    public final TextView tvExp;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvNewUser;

    @NonNull
    public final TextView tvRating;

    @NonNull
    public final TextView tvSkills;

    @NonNull
    public final TextView tvTitleBanner;

    @NonNull
    public final TextView tvTitleRecommended;

    @NonNull
    public final TextView tvTitleTestimonial;

    @NonNull
    public final TextView tvVideoNow;

    @NonNull
    public final TextView tvWaitTime;

    @NonNull
    public final View vw;

    /**
     * Arguments are matched by position and many share a type, with six ConstraintLayout and
     * twenty-one TextView parameters among them, so swapping two of the same type compiles and
     * silently binds the wrong view; callers must keep exactly this order.
     */
    public AstroListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clListBanner, @NonNull ConstraintLayout clRecommendedVideo, @NonNull ConstraintLayout clTestimonial, @NonNull CardView cvAstroProfile, @NonNull Group grDiscount, @NonNull ImageView ivAstroProfile, @NonNull ImageView ivAstroTagStripR, @NonNull ImageView ivListBanner, @NonNull RecyclerView rvRecommendedVideo, @NonNull RecyclerView rvTestimonial, @NonNull TextView tvAction, @NonNull TextView tvAstroName, @NonNull TextView tvAstroTag, @NonNull TextView tvCallJoinQueue, @NonNull TextView tvCallNow, @NonNull ConstraintLayout tvChatCall, @NonNull TextView tvChatJoinQueue, @NonNull TextView tvChatNow, @NonNull TextView tvDescBanner, @NonNull TextView tvDiscount, @NonNull TextView tvDuration, @NonNull TextView tvEndsIn, @NonNull TextView tvExp, @NonNull TextView tvLanguage, @NonNull TextView tvNewUser, @NonNull TextView tvRating, @NonNull TextView tvSkills, @NonNull TextView tvTitleBanner, @NonNull TextView tvTitleRecommended, @NonNull TextView tvTitleTestimonial, @NonNull TextView tvVideoNow, @NonNull TextView tvWaitTime, @NonNull View vw) {
        // Each field is final and assigned once here. No argument is checked, and @NonNull is only
        // an annotation read by tools, so a null passed in is stored as is and fails only when
        // that field is used.
        this.rootView = rootView;
        this.clItem = clItem;
        this.clListBanner = clListBanner;
        this.clRecommendedVideo = clRecommendedVideo;
        this.clTestimonial = clTestimonial;
        this.cvAstroProfile = cvAstroProfile;
        this.grDiscount = grDiscount;
        this.ivAstroProfile = ivAstroProfile;
        this.ivAstroTagStripR = ivAstroTagStripR;
        this.ivListBanner = ivListBanner;
        this.rvRecommendedVideo = rvRecommendedVideo;
        this.rvTestimonial = rvTestimonial;
        this.tvAction = tvAction;
        this.tvAstroName = tvAstroName;
        this.tvAstroTag = tvAstroTag;
        this.tvCallJoinQueue = tvCallJoinQueue;
        this.tvCallNow = tvCallNow;
        this.tvChatCall = tvChatCall;
        this.tvChatJoinQueue = tvChatJoinQueue;
        this.tvChatNow = tvChatNow;
        this.tvDescBanner = tvDescBanner;
        this.tvDiscount = tvDiscount;
        this.tvDuration = tvDuration;
        this.tvEndsIn = tvEndsIn;
        this.tvExp = tvExp;
        this.tvLanguage = tvLanguage;
        this.tvNewUser = tvNewUser;
        this.tvRating = tvRating;
        this.tvSkills = tvSkills;
        this.tvTitleBanner = tvTitleBanner;
        this.tvTitleRecommended = tvTitleRecommended;
        this.tvTitleTestimonial = tvTitleTestimonial;
        this.tvVideoNow = tvVideoNow;
        this.tvWaitTime = tvWaitTime;
        this.vw = vw;
    }

    /**
     * Gives the root with its concrete ConstraintLayout type, so layout-specific calls need no
     * cast of getRoot's result.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Returns the same object as getRootLayout, widened to View, so either accessor works for
     * identity checks or for attaching the root to a parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
