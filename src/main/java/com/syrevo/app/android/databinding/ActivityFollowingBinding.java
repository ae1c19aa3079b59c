/*
 * Holds typed, final references to the activity_following layout: a toolbar binding and four
 * views, among them a refresh container, a list and an animation view. inflate builds the tree and
 * calls bind, which finds the views in field order. bind stops at the first missing view with a
 * NullPointerException that names its id; otherwise it passes all of them to the private
 * constructor. Each field is set once, so the object refers to one tree for its whole life.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;
import com.syrevo.app.android.utilities.CustomSwipeToRefresh;

public final class ActivityFollowingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  /**
   * Typed as the app's own CustomSwipeToRefresh, so if the layout declared a view of another class
   * under this id, the assignment in bind would throw ClassCastException rather than the
   * missing-id error.
   */
  @NonNull
  public final CustomSwipeToRefresh followersSwipePull;

  @NonNull
  public final LottieAnimationView following;

  @NonNull
  public final RecyclerView followingRv;

  @NonNull
  public final TextView followingTv;

  private ActivityFollowingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar,
      @NonNull CustomSwipeToRefresh followersSwipePull, @NonNull LottieAnimationView following,
      @NonNull RecyclerView followingRv, @NonNull TextView followingTv) {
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

  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout parameters. Attaching waits for addView, so the
    // returned root is the new view, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the absent view. With
    // followers_swipe_pull and following_rv both missing, the message names followers_swipe_pull
    // because it is checked earlier.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.followers_swipe_pull;
      CustomSwipeToRefresh followersSwipePull = ViewBindings.findChildViewById(rootView, id);
      if (followersSwipePull == null) {
        break missingId;
      }

      id = R.id.following;
      LottieAnimationView following = ViewBindings.findChildViewById(rootView, id);
      if (following == null) {
        break missingId;
      }

      id = R.id.following_rv;
      RecyclerView followingRv = ViewBindings.findChildViewById(rootView, id);
      if (followingRv == null) {
        break missingId;
      }

      id = R.id.following_tv;
      TextView followingTv = ViewBindings.findChildViewById(rootView, id);
      if (followingTv == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded; rootView must be a ConstraintLayout for
      // this cast to pass.
      return new ActivityFollowingBinding((ConstraintLayout) rootView, binding_appbar,
          followersSwipePull, following, followingRv, followingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
