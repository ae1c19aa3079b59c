/*
 * Wraps the view tree of the activity_up_coming_session_details layout and exposes its eleven
 * required child views as typed final fields, next to the root ConstraintLayout. Callers get an
 * instance from inflate, which builds the tree and then hands it to bind, or they call bind
 * directly on an existing root view. bind is the only caller of the private constructor, so every
 * returned instance has all eleven fields non-null. A tree that lacks any of them produces a
 * NullPointerException instead of a partial binding.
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

import com.google.android.material.card.MaterialCardView;
import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUpComingSessionDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the incoming view to ConstraintLayout, and getRoot hands
   * back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAstroCircle;

  @NonNull
  public final ImageView ivAstroProfile;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final MaterialCardView mcShare;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSchdules;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStartIn;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so bind's lookups are the only way these fields get filled; each argument is stored
   * exactly as passed.
   */
  private ActivityUpComingSessionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAstroCircle, @NonNull ImageView ivAstroProfile,
      @NonNull ImageView ivCross, @NonNull ImageView ivShare, @NonNull MaterialCardView mcShare,
      @NonNull TextView tvAstroName, @NonNull TextView tvDescription, @NonNull TextView tvSchdules,
      @NonNull TextView tvShare, @NonNull TextView tvStartIn, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivAstroCircle = ivAstroCircle;
    this.ivAstroProfile = ivAstroProfile;
    this.ivCross = ivCross;
    this.ivShare = ivShare;
    this.mcShare = mcShare;
    this.tvAstroName = tvAstroName;
    this.tvDescription = tvDescription;
    this.tvSchdules = tvSchdules;
    this.tvShare = tvShare;
    this.tvStartIn = tvStartIn;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpComingSessionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root is built without parent layout parameters and
    // is left detached, so the caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpComingSessionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters, and attaching is fixed to false, so
    // inflate returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_up_coming_session_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the returned binding refers to the same views that now sit
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUpComingSessionDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed;
      // for example, if iv_cross is absent, the two earlier lookups succeed and id equals
      // R.id.iv_cross when control leaves the block.
      id = R.id.iv_astro_circle;
      CircleImageView ivAstroCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroCircle == null) {
        break missingId;
      }

      id = R.id.iv_astro_profile;
      ImageView ivAstroProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroProfile == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.mc_share;
      MaterialCardView mcShare = ViewBindings.findChildViewById(rootView, id);
      if (mcShare == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_schdules;
      TextView tvSchdules = ViewBindings.findChildViewById(rootView, id);
      if (tvSchdules == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_start_in;
      TextView tvStartIn = ViewBindings.findChildViewById(rootView, id);
      if (tvStartIn == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast needs the root to be a
      // ConstraintLayout and otherwise throws ClassCastException after all the child checks have
      // passed.
      return new ActivityUpComingSessionDetailsBinding((ConstraintLayout) rootView, ivAstroCircle,
          ivAstroProfile, ivCross, ivShare, mcShare, tvAstroName, tvDescription, tvSchdules, tvShare,
          tvStartIn, tvTimer);
    }
    // getResourceName turns the numeric id left from the failed step into its resource name, so
    // the message names the view, for example one ending in id/tv_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
