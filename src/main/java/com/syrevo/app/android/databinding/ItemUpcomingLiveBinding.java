/*
 * Binds the item_upcoming_live layout to typed fields for two images and three text views, plus
 * the root. inflate builds the tree and passes it to bind, which finds each child by id in a fixed
 * order and throws naming the first one absent. Unlike the layouts that expose the root as clItem,
 * this root is only cast, and only after all five children have been found.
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

import com.syrevo.app.android.R;

public final class ItemUpcomingLiveBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed ConstraintLayout only through the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAstroProfile;

  @NonNull
  public final ImageView ivShareProfile;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  private ItemUpcomingLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAstroProfile, @NonNull ImageView ivShareProfile,
      @NonNull TextView tvAstroName, @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAstroProfile = ivAstroProfile;
    this.ivShareProfile = ivShareProfile;
    this.tvAstroName = tvAstroName;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpcomingLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpcomingLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout parameters but never lets the inflater attach, so the
    // returned root is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.item_upcoming_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpcomingLiveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // No root cast comes before the lookups, so a root that is not a ConstraintLayout is
      // detected only at the constructor call below.
      id = R.id.iv_astro_profile;
      ImageView ivAstroProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroProfile == null) {
        break missingId;
      }

      id = R.id.iv_share_profile;
      ImageView ivShareProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivShareProfile == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Any ClassCastException from this cast comes after every lookup succeeded, so a missing
      // child is reported ahead of a wrong root type.
      return new ItemUpcomingLiveBinding((ConstraintLayout) rootView, ivAstroProfile,
          ivShareProfile, tvAstroName, tvTimer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
