/*
 * Holds the root ConstraintLayout and seven views of a layout: an inner ConstraintLayout, a
 * circular profile image, three MaterialTextViews, a Guideline and a RatingBar. The constructor
 * stores them, and both accessors return the same root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TestimonialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemTestimonialMcv;

  @NonNull
  public final CircleImageView itemTestimonialProfileIv;

  @NonNull
  public final MaterialTextView itemTestimonyLocationMtv;

  @NonNull
  public final MaterialTextView itemTestimonyMtv;

  /**
   * A Guideline is never drawn; it only gives other views a line to constrain against, so moving
   * it through its ConstraintLayout.LayoutParams shifts the views tied to it.
   */
  @NonNull
  public final Guideline itemTestimonyNameGd;

  @NonNull
  public final MaterialTextView itemTestimonyProfileNameMtv;

  /**
   * RatingBar snaps setRating to its step size: with five stars and a step of 0.5, setRating(3.7)
   * gives progress round(7.4) = 7 and shows 3.5.
   */
  @NonNull
  public final RatingBar testimonyRating;

  public TestimonialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemTestimonialMcv,
      @NonNull CircleImageView itemTestimonialProfileIv,
      @NonNull MaterialTextView itemTestimonyLocationMtv,
      @NonNull MaterialTextView itemTestimonyMtv, @NonNull Guideline itemTestimonyNameGd,
      @NonNull MaterialTextView itemTestimonyProfileNameMtv,
      @NonNull RatingBar testimonyRating) {
    this.rootView = rootView;
    this.itemTestimonialMcv = itemTestimonialMcv;
    this.itemTestimonialProfileIv = itemTestimonialProfileIv;
    this.itemTestimonyLocationMtv = itemTestimonyLocationMtv;
    this.itemTestimonyMtv = itemTestimonyMtv;
    this.itemTestimonyNameGd = itemTestimonyNameGd;
    this.itemTestimonyProfileNameMtv = itemTestimonyProfileNameMtv;
    this.testimonyRating = testimonyRating;
  }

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
