/*
 * Binds the item_puja_review layout: a ConstraintLayout root holding a CircleImageView from the
 * hdodenhof circleimageview library, an AppCompatRatingBar and three AppCompatTextView fields.
 * Views come from inflate, which always routes through bind, or from bind called on an existing
 * view. bind checks the five IDs in turn, and the private constructor is reached only when all
 * five are present.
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

public final class ItemPujaReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivUserProfile;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvReview;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * The constructor is private, so every instance passes through the checks in bind. The fields
   * are final and are never reassigned.
   */
  private ItemPujaReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivUserProfile, @NonNull AppCompatRatingBar ratingBar,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvReview,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivUserProfile = ivUserProfile;
    this.ratingBar = ratingBar;
    this.tvDate = tvDate;
    this.tvReview = tvReview;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPujaReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is neither attached to a parent
    // nor given a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPujaReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_puja_review, parent, false);
    // Passing true with a null parent reaches parent.addView and throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPujaReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_user_profile;
      // Each typed local relies on the view's class. For example, a plain ImageView under
      // iv_user_profile makes this assignment throw ClassCastException instead of taking the
      // missing-ID path.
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

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemPujaReviewBinding((ConstraintLayout) rootView, ivUserProfile, ratingBar,
          tvDate, tvReview, tvUserName);
    }
    // Converts the numeric id to its full resource name, so the message identifies the missing
    // layout child by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
