/*
 * Holds the views of one item layout and can build itself from an already inflated root through
 * the static bind method. bind casts the given view to ConstraintLayout, looks up each child by
 * its resource id through BindingViews.find, and hands every result to the constructor, which
 * stores them in public final fields. Both accessors then return that same root. Nothing here
 * inflates a layout, so the caller must supply a view tree holding every id that bind lists.
 */
package com.syrevo.app.android.databinding;

import android.view.View;

import com.syrevo.app.android.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemRecommendedAstrologerTestNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a RelativeLayout, so only RelativeLayout and View methods apply to it.
     */
    @NonNull
    public final RelativeLayout discountTagIv;

    @NonNull
    public final TextView discountTagMtv;

    /**
     * Holds a ConstraintLayout; code that treats it as a card will not compile.
     */
    @NonNull
    public final ConstraintLayout itemConsultAstroDetailsMcv;

    @NonNull
    public final ConstraintLayout itemConsultAstroProfileBgCl;

    @NonNull
    public final MaterialCardView itemConsultAstroProfileBgMcv;

    @NonNull
    public final TextView itemConsultNewUserTv;

    @NonNull
    public final ImageView itemConsultRatingIv;

    /**
     * Holds a MaterialCardView, not a LinearLayout.
     */
    @NonNull
    public final MaterialCardView itemConsultRatingLl;

    @NonNull
    public final TextView itemConsultRatingTv;

    @NonNull
    public final LinearLayout itemConsultTagLl;

    @NonNull
    public final TextView itemConsultWaitTimeTv;

    @NonNull
    public final TextView itemRecommendedAstroNameMtv;

    @NonNull
    public final ImageView itemRecommendedAstroProfileIv;

    @NonNull
    public final TextView itemRecommendedChatTv;

    @NonNull
    public final TextView itemRecommendedJoinQueueTv;

    @NonNull
    public final TextView itemRecommendedLanguageTv;

    @NonNull
    public final TextView itemRecommendedSkillsTv;

    @NonNull
    public final TextView itemRecommendedWaitTimeTv;

    /**
     * Holds a RelativeLayout, so card or image calls do not apply to it.
     */
    @NonNull
    public final RelativeLayout onlineCv;

    @NonNull
    public final ImageView recommendedTagIv;

    @NonNull
    public final TextView recommendedTagTv;

    @NonNull
    public final ImageView watchIv;

    /**
     * Eleven TextView and four ImageView parameters, plus pairs of RelativeLayout,
     * ConstraintLayout and MaterialCardView, share types, so a swap inside a group compiles and
     * binds the wrong view; the order must match bind exactly.
     */
    public ItemRecommendedAstrologerTestNewBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout discountTagIv, @NonNull TextView discountTagMtv, @NonNull ConstraintLayout itemConsultAstroDetailsMcv, @NonNull ConstraintLayout itemConsultAstroProfileBgCl, @NonNull MaterialCardView itemConsultAstroProfileBgMcv, @NonNull TextView itemConsultNewUserTv, @NonNull ImageView itemConsultRatingIv, @NonNull MaterialCardView itemConsultRatingLl, @NonNull TextView itemConsultRatingTv, @NonNull LinearLayout itemConsultTagLl, @NonNull TextView itemConsultWaitTimeTv, @NonNull TextView itemRecommendedAstroNameMtv, @NonNull ImageView itemRecommendedAstroProfileIv, @NonNull TextView itemRecommendedChatTv, @NonNull TextView itemRecommendedJoinQueueTv, @NonNull TextView itemRecommendedLanguageTv, @NonNull TextView itemRecommendedSkillsTv, @NonNull TextView itemRecommendedWaitTimeTv, @NonNull RelativeLayout onlineCv, @NonNull ImageView recommendedTagIv, @NonNull TextView recommendedTagTv, @NonNull ImageView watchIv) {
        // Each field is set once from its parameter; no argument is checked, so a null is stored
        // and only fails when that field is used.
        this.rootView = rootView;
        this.discountTagIv = discountTagIv;
        this.discountTagMtv = discountTagMtv;
        this.itemConsultAstroDetailsMcv = itemConsultAstroDetailsMcv;
        this.itemConsultAstroProfileBgCl = itemConsultAstroProfileBgCl;
        this.itemConsultAstroProfileBgMcv = itemConsultAstroProfileBgMcv;
        this.itemConsultNewUserTv = itemConsultNewUserTv;
        this.itemConsultRatingIv = itemConsultRatingIv;
        this.itemConsultRatingLl = itemConsultRatingLl;
        this.itemConsultRatingTv = itemConsultRatingTv;
        this.itemConsultTagLl = itemConsultTagLl;
        this.itemConsultWaitTimeTv = itemConsultWaitTimeTv;
        this.itemRecommendedAstroNameMtv = itemRecommendedAstroNameMtv;
        this.itemRecommendedAstroProfileIv = itemRecommendedAstroProfileIv;
        this.itemRecommendedChatTv = itemRecommendedChatTv;
        this.itemRecommendedJoinQueueTv = itemRecommendedJoinQueueTv;
        this.itemRecommendedLanguageTv = itemRecommendedLanguageTv;
        this.itemRecommendedSkillsTv = itemRecommendedSkillsTv;
        this.itemRecommendedWaitTimeTv = itemRecommendedWaitTimeTv;
        this.onlineCv = onlineCv;
        this.recommendedTagIv = recommendedTagIv;
        this.recommendedTagTv = recommendedTagTv;
        this.watchIv = watchIv;
    }

    /**
     * Returns rootView as a ConstraintLayout so callers need no cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Same object as getRootLayout, widened to View for the ViewBinding interface.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** Looks up the views of its layout; a missing one throws, naming it. */
    public static ItemRecommendedAstrologerTestNewBinding bind(View rootView) {
        // The same view is both the stored root and the base of every lookup. Java evaluates
        // arguments left to right, so the cast runs first and throws ClassCastException for a
        // non-ConstraintLayout root before any lookup. The lookups are positional: the first find
        // fills discountTagIv and the last fills watchIv, so adding a view means adding its id in
        // the matching slot here and in the constructor.
        return new ItemRecommendedAstrologerTestNewBinding((ConstraintLayout) rootView,
                BindingViews.find(rootView, R.id.discount_tag_iv),
                BindingViews.find(rootView, R.id.discount_tag_mtv),
                BindingViews.find(rootView, R.id.item_consult_astro_details_mcv),
                BindingViews.find(rootView, R.id.item_consult_astro_profile_bg_cl),
                BindingViews.find(rootView, R.id.item_consult_astro_profile_bg_mcv),
                BindingViews.find(rootView, R.id.item_consult_new_user_tv),
                BindingViews.find(rootView, R.id.item_consult_rating_iv),
                BindingViews.find(rootView, R.id.item_consult_rating_ll),
                BindingViews.find(rootView, R.id.item_consult_rating_tv),
                BindingViews.find(rootView, R.id.item_consult_tag_ll),
                BindingViews.find(rootView, R.id.item_consult_wait_time_tv),
                BindingViews.find(rootView, R.id.item_recommended_astro_name_mtv),
                BindingViews.find(rootView, R.id.item_recommended_astro_profile_iv),
                BindingViews.find(rootView, R.id.item_recommended_chat_tv),
                BindingViews.find(rootView, R.id.item_recommended_join_queue_tv),
                BindingViews.find(rootView, R.id.item_recommended_language_tv),
                BindingViews.find(rootView, R.id.item_recommended_skills_tv),
                BindingViews.find(rootView, R.id.item_recommended_wait_time_tv),
                BindingViews.find(rootView, R.id.online_cv),
                BindingViews.find(rootView, R.id.recommended_tag_iv),
                BindingViews.find(rootView, R.id.recommended_tag_tv),
                BindingViews.find(rootView, R.id.watch_iv));
    }
}
