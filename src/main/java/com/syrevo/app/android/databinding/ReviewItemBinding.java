/*
 * Holds the views of one row with a ConstraintLayout root: a circular image, an AppCompat rating
 * bar and four AppCompat text views. All are supplied to the constructor and kept in final fields,
 * and getRoot returns the row's root.
 */
package com.syrevo.app.android.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ReviewItemBinding implements ViewBinding {
  @NonNull
  public final CircleImageView ivUserProfile;

  /**
   * An AppCompatRatingBar, so the RatingBar methods for rating and step size apply to it.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvReview;

  @NonNull
  public final AppCompatTextView tvReviewReply;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four text views share one type, so their order in the call is the only thing that tells
   * them apart.
   */
  public ReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivUserProfile, @NonNull AppCompatRatingBar ratingBar,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvReview,
      @NonNull AppCompatTextView tvReviewReply, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivUserProfile = ivUserProfile;
    this.ratingBar = ratingBar;
    this.tvDate = tvDate;
    this.tvReview = tvReview;
    this.tvReviewReply = tvReviewReply;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
