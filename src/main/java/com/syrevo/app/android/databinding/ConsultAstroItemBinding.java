/*
 * Carries typed references to the views of a list item rooted in a ConstraintLayout: five
 * ImageView fields, nine TextView fields, two nested ConstraintLayout fields, a MaterialCardView,
 * two LinearLayout fields and a plain View. Instances are made only through the constructor, which
 * stores the views the caller has already located and checks none of them. Every field is final
 * and public, so holders of the binding can change the views' contents directly but can never swap
 * one view for another.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ConsultAstroItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView discountTagIv;

  @NonNull
  public final TextView discountTagMtv;

  /**
   * Typed as ConstraintLayout, so only ConstraintLayout and View methods are available on it
   * without a cast; the only MaterialCardView field is itemConsultAstroProfileBgMcv.
   */
  @NonNull
  public final ConstraintLayout itemConsultAstroDetailsMcv;

  @NonNull
  public final TextView itemConsultAstroNameMtv;

  @NonNull
  public final ConstraintLayout itemConsultAstroProfileBgCl;

  @NonNull
  public final MaterialCardView itemConsultAstroProfileBgMcv;

  @NonNull
  public final ImageView itemConsultAstroProfileIv;

  @NonNull
  public final TextView itemConsultExpertiseMtv;

  @NonNull
  public final TextView itemConsultJoinQueueTv;

  @NonNull
  public final TextView itemConsultLanguageTv;

  @NonNull
  public final ImageView itemConsultOrderTypeIv;

  @NonNull
  public final TextView itemConsultPriceTv;

  @NonNull
  public final ImageView itemConsultRatingIv;

  @NonNull
  public final LinearLayout itemConsultRatingLl;

  @NonNull
  public final TextView itemConsultRatingTv;

  @NonNull
  public final ImageView itemConsultTagIv;

  @NonNull
  public final LinearLayout itemConsultTagLl;

  /**
   * A plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View itemConsultV;

  @NonNull
  public final TextView itemConsultWaitTimeTv;

  @NonNull
  public final TextView tvTag;

  /**
   * Takes the root plus twenty views in alphabetical field order and assigns each to the field of
   * the same name; because many parameters share a type, swapping two of them still compiles but
   * binds the wrong view.
   */
  public ConsultAstroItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView discountTagIv, @NonNull TextView discountTagMtv,
      @NonNull ConstraintLayout itemConsultAstroDetailsMcv, @NonNull TextView itemConsultAstroNameMtv,
      @NonNull ConstraintLayout itemConsultAstroProfileBgCl,
      @NonNull MaterialCardView itemConsultAstroProfileBgMcv,
      @NonNull ImageView itemConsultAstroProfileIv, @NonNull TextView itemConsultExpertiseMtv,
      @NonNull TextView itemConsultJoinQueueTv, @NonNull TextView itemConsultLanguageTv,
      @NonNull ImageView itemConsultOrderTypeIv, @NonNull TextView itemConsultPriceTv,
      @NonNull ImageView itemConsultRatingIv, @NonNull LinearLayout itemConsultRatingLl,
      @NonNull TextView itemConsultRatingTv, @NonNull ImageView itemConsultTagIv,
      @NonNull LinearLayout itemConsultTagLl, @NonNull View itemConsultV,
      @NonNull TextView itemConsultWaitTimeTv, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.discountTagIv = discountTagIv;
    this.discountTagMtv = discountTagMtv;
    this.itemConsultAstroDetailsMcv = itemConsultAstroDetailsMcv;
    this.itemConsultAstroNameMtv = itemConsultAstroNameMtv;
    this.itemConsultAstroProfileBgCl = itemConsultAstroProfileBgCl;
    this.itemConsultAstroProfileBgMcv = itemConsultAstroProfileBgMcv;
    this.itemConsultAstroProfileIv = itemConsultAstroProfileIv;
    this.itemConsultExpertiseMtv = itemConsultExpertiseMtv;
    this.itemConsultJoinQueueTv = itemConsultJoinQueueTv;
    this.itemConsultLanguageTv = itemConsultLanguageTv;
    this.itemConsultOrderTypeIv = itemConsultOrderTypeIv;
    this.itemConsultPriceTv = itemConsultPriceTv;
    this.itemConsultRatingIv = itemConsultRatingIv;
    this.itemConsultRatingLl = itemConsultRatingLl;
    this.itemConsultRatingTv = itemConsultRatingTv;
    this.itemConsultTagIv = itemConsultTagIv;
    this.itemConsultTagLl = itemConsultTagLl;
    this.itemConsultV = itemConsultV;
    this.itemConsultWaitTimeTv = itemConsultWaitTimeTv;
    this.tvTag = tvTag;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout so callers skip a cast.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
