/*
 * Holds the views of a layout with a ConstraintLayout root: a nested toolbar binding, a custom
 * swipe-to-refresh container, a RecyclerView, a Lottie animation and a text view. The constructor
 * stores them, and getRoot returns the root.
 */
package com.syrevo.app.android.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.utilities.CustomSwipeToRefresh;

public final class FollowingBinding implements ViewBinding {
  @NonNull
  public final CommonToolbarBinding appbar;

  @NonNull
  public final CustomSwipeToRefresh followersSwipePull;

  /**
   * This field holds the Lottie animation, and followingRv holds the list.
   */
  @NonNull
  public final LottieAnimationView following;

  @NonNull
  public final RecyclerView followingRv;

  @NonNull
  public final TextView followingTv;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The parameter order differs from the field order. followingTv comes first and rootView second,
   * so callers must pass the TextView before the root.
   */
  public FollowingBinding(@NonNull TextView followingTv, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView followingRv, @NonNull LottieAnimationView following,
      @NonNull CommonToolbarBinding appbar,
      @NonNull CustomSwipeToRefresh followersSwipePull) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.followersSwipePull = followersSwipePull;
    this.following = following;
    this.followingRv = followingRv;
    this.followingTv = followingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
