/*
 * Holds typed references to the views of a card layout whose root is a ConstraintLayout, so
 * callers read fields instead of searching the tree each time. bind finds each required child by
 * id, stops at the first one that is absent and throws with that id's resource name, and otherwise
 * passes every view to the constructor. The constructor only stores its arguments, and the fields
 * are final, so an instance stays tied to the one view tree it was bound to.
 */
package com.syrevo.app.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AstroCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRatingExper;

  @NonNull
  public final CircleImageView ivAstroProfile;

  @NonNull
  public final ImageView ivLeaveLiveProfile;

  @NonNull
  public final LottieAnimationView requesting;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvRating;

  /**
   * Plain View, so bind applies no cast and accepts any view class under this id; the same holds
   * for the other View fields below.
   */
  @NonNull
  public final View viewNext;

  @NonNull
  public final View viewPrevious;

  @NonNull
  public final View vwExper;

  @NonNull
  public final View vwFollowers;

  @NonNull
  public final View vwRating;

  public AstroCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRatingExper, @NonNull CircleImageView ivAstroProfile,
      @NonNull ImageView ivLeaveLiveProfile, @NonNull LottieAnimationView requesting,
      @NonNull TextView tvAstroName, @NonNull TextView tvExperience, @NonNull TextView tvFollowers,
      @NonNull TextView tvOrders, @NonNull TextView tvRating, @NonNull View viewNext,
      @NonNull View viewPrevious, @NonNull View vwExper, @NonNull View vwFollowers,
      @NonNull View vwRating) {
    this.rootView = rootView;
    this.clRatingExper = clRatingExper;
    this.ivAstroProfile = ivAstroProfile;
    this.ivLeaveLiveProfile = ivLeaveLiveProfile;
    this.requesting = requesting;
    this.tvAstroName = tvAstroName;
    this.tvExperience = tvExperience;
    this.tvFollowers = tvFollowers;
    this.tvOrders = tvOrders;
    this.tvRating = tvRating;
    this.viewNext = viewNext;
    this.viewPrevious = viewPrevious;
    this.vwExper = vwExper;
    this.vwFollowers = vwFollowers;
    this.vwRating = vwRating;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout, so callers that need
   * layout-specific methods skip a cast.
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

  @NonNull
  public static AstroCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null, which the code after the block turns into a name.
    int id;
    // Lookups run in field order, and the first null breaks out and skips the constructor, so
    // later ids are never checked. Example: if iv_astro_profile is absent, clRatingExper has
    // already been found, id equals R.id.iv_astro_profile at the break, and the exception names
    // that id.
    missingId: {
      id = R.id.cl_rating_exper;
      ConstraintLayout clRatingExper =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRatingExper == null) {
        break missingId;
      }

      id = R.id.iv_astro_profile;
      CircleImageView ivAstroProfile =
          (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAstroProfile == null) {
        break missingId;
      }

      id = R.id.iv_leave_live_profile;
      ImageView ivLeaveLiveProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeaveLiveProfile == null) {
        break missingId;
      }

      id = R.id.requesting;
      LottieAnimationView requesting =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (requesting == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      TextView tvFollowers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_orders;
      TextView tvOrders = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.view_next;
      View viewNext = ViewBindings.findChildViewById(rootView, id);
      if (viewNext == null) {
        break missingId;
      }

      id = R.id.view_previous;
      View viewPrevious = ViewBindings.findChildViewById(rootView, id);
      if (viewPrevious == null) {
        break missingId;
      }

      id = R.id.vw_exper;
      View vwExper = ViewBindings.findChildViewById(rootView, id);
      if (vwExper == null) {
        break missingId;
      }

      id = R.id.vw_followers;
      View vwFollowers = ViewBindings.findChildViewById(rootView, id);
      if (vwFollowers == null) {
        break missingId;
      }

      id = R.id.vw_rating;
      View vwRating = ViewBindings.findChildViewById(rootView, id);
      if (vwRating == null) {
        break missingId;
      }

      // Only the root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here even when every child was found.
      return new AstroCardBinding((ConstraintLayout) rootView, clRatingExper, ivAstroProfile,
          ivLeaveLiveProfile, requesting, tvAstroName, tvExperience, tvFollowers, tvOrders,
          tvRating, viewNext, viewPrevious, vwExper, vwFollowers, vwRating);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_rating yields the
    // message prefix followed by the app package and :id/tv_rating.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller of bind never receives a binding with an
    // absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
