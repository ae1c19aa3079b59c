/*
 * Ties the views of the activity_main_live layout, rooted at a ConstraintLayout, to typed fields.
 * inflate builds the tree and defers to bind. bind resolves each child id in a fixed order and
 * constructs the binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final and assigned once, so an
 * instance is a fixed set of references into one view tree.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMainLiveBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout only when constructing, after all child lookups
   * have succeeded, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRatingExper;

  /**
   * CircleImageView comes from a third-party library, and bind requires the view at
   * iv_astro_profile to be that class or a subclass.
   */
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
   * This field is typed as plain View, so bind accepts any kind of view at this id and callers get
   * only View methods. The same holds for viewPrevious, vwExper, vwFollowers and vwRating.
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

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a view.
   */
  private ActivityMainLiveBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the root is added to parent by hand only when
    // attachToParent is true. The returned binding therefore always wraps the inflated root rather
    // than the parent, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_main_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root may already be inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break carries the first missing view. For example, if
    // cl_rating_exper is absent, the very first lookup fails and the message names cl_rating_exper
    // even if later views are also missing.
    missingId: {
      id = R.id.cl_rating_exper;
      ConstraintLayout clRatingExper = ViewBindings.findChildViewById(rootView, id);
      if (clRatingExper == null) {
        break missingId;
      }

      id = R.id.iv_astro_profile;
      CircleImageView ivAstroProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroProfile == null) {
        break missingId;
      }

      id = R.id.iv_leave_live_profile;
      ImageView ivLeaveLiveProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaveLiveProfile == null) {
        break missingId;
      }

      id = R.id.requesting;
      LottieAnimationView requesting = ViewBindings.findChildViewById(rootView, id);
      if (requesting == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_orders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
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

      // This is reached only when all fourteen lookups succeeded.
      return new ActivityMainLiveBinding((ConstraintLayout) rootView, clRatingExper, ivAstroProfile,
          ivLeaveLiveProfile, requesting, tvAstroName, tvExperience, tvFollowers, tvOrders,
          tvRating, viewNext, viewPrevious, vwExper, vwFollowers, vwRating);
    }
    // getResourceName converts the numeric id into a package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
