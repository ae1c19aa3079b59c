/*
 * Inflates or wraps the item_review layout and binds six descendant views to final fields next to
 * the ConstraintLayout root: a CircleImageView from the hdodenhof library, an AppCompatRatingBar
 * and four AppCompatTextViews. Creation always ends in bind, which checks each ID before the
 * private constructor runs, so every field is non-null on an instance.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CircleImageView draws its image clipped to a circle; bind's lookup returns it as this type, so
   * the layout must declare the view with that class or a ClassCastException follows.
   */
  @NonNull
  public final CircleImageView ivUserProfile;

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

  /**
   * The four AppCompatTextView parameters are interchangeable to the compiler, so their order here
   * and in the call in bind must stay in step.
   */
  private ItemReviewBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind, and parent, when given, only supplies
    // layout params until the manual addView.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run from iv_user_profile to tv_user_name and stop at the first absent ID; if only
    // tv_review_reply is missing, the exception names tv_review_reply after the first four lookups
    // succeed.
    missingId: {
      id = R.id.iv_user_profile;
      CircleImageView ivUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfile == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_review;
      AppCompatTextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_review_reply;
      AppCompatTextView tvReviewReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewReply == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemReviewBinding((ConstraintLayout) rootView, ivUserProfile, ratingBar, tvDate,
          tvReview, tvReviewReply, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
