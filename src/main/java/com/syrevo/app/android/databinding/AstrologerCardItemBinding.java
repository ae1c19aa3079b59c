/*
 * Holds the twenty views of one card under a ConstraintLayout root, as typed public final fields
 * set once by the constructor. There is no bind method here, so the caller looks up all twenty
 * views and hands them over in parameter order. getRoot returns the root for the ViewBinding
 * interface.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class AstrologerCardItemBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Typed as a ConstraintLayout container, not a Button, so it takes click listeners as any View
     * does but offers no Button methods.
     */
    public final ConstraintLayout btn;

    public final ConstraintLayout clAstroTag;

    public final ConstraintLayout clDiscountOffer;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies to all the
     * views it references.
     */
    public final Group groupRating;

    public final ImageView ivAstroProfile;

    public final ImageView ivAstroTagStrip;

    public final ImageView ivChat;

    public final ImageView ivRating;

    public final TextView tvAstroName;

    public final TextView tvAstroTag;

    public final TextView tvDiscountExpireTime;

    public final TextView tvDiscountPercent;

    public final TextView tvJoinQueue;

    public final TextView tvLanguages;

    public final TextView tvNewUser;

    public final TextView tvPrice;

    public final TextView tvRating;

    public final TextView tvSkills;

    public final TextView tvWaitTime;

    /**
     * A plain View, so only generic View calls such as visibility and background apply to it.
     */
    public final View vvLine;

    /**
     * Ten TextViews follow one another here, so arguments swapped among them still compile but put
     * text in the wrong place.
     */
    public AstrologerCardItemBinding(ConstraintLayout rootView, ConstraintLayout btn,
            ConstraintLayout clAstroTag, ConstraintLayout clDiscountOffer, Group groupRating,
            ImageView ivAstroProfile, ImageView ivAstroTagStrip, ImageView ivChat,
            ImageView ivRating, TextView tvAstroName, TextView tvAstroTag,
            TextView tvDiscountExpireTime, TextView tvDiscountPercent, TextView tvJoinQueue,
            TextView tvLanguages, TextView tvNewUser, TextView tvPrice, TextView tvRating,
            TextView tvSkills, TextView tvWaitTime, View vvLine) {
        this.rootView = rootView;
        this.btn = btn;
        this.clAstroTag = clAstroTag;
        this.clDiscountOffer = clDiscountOffer;
        this.groupRating = groupRating;
        this.ivAstroProfile = ivAstroProfile;
        this.ivAstroTagStrip = ivAstroTagStrip;
        this.ivChat = ivChat;
        this.ivRating = ivRating;
        this.tvAstroName = tvAstroName;
        this.tvAstroTag = tvAstroTag;
        this.tvDiscountExpireTime = tvDiscountExpireTime;
        this.tvDiscountPercent = tvDiscountPercent;
        this.tvJoinQueue = tvJoinQueue;
        this.tvLanguages = tvLanguages;
        this.tvNewUser = tvNewUser;
        this.tvPrice = tvPrice;
        this.tvRating = tvRating;
        this.tvSkills = tvSkills;
        this.tvWaitTime = tvWaitTime;
        this.vvLine = vvLine;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
