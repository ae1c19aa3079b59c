/*
 * Maps the activity_free_astrologer layout to typed, final fields: a toolbar binding, a list
 * inside a pull-to-refresh container, tabs, two Lottie animation views and two text views. Callers
 * create it through inflate, which inflates the layout and calls bind, or through bind on an
 * existing tree. bind checks the eight views in field order, and the first absent one ends it with
 * a NullPointerException naming that id. The private constructor runs only after all eight are
 * found, so every field of a built object is non-null.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.syrevo.app.android.R;

public final class ActivityFreeAstrologerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final RecyclerView freeAstroRv;

  /**
   * Typed as the androidx SwipeRefreshLayout itself, whereas ActivityFollowingBinding holds its
   * refresh container as CustomSwipeToRefresh.
   */
  @NonNull
  public final SwipeRefreshLayout freeSwipePull;

  @NonNull
  public final TabLayout freeTabLayout;

  /**
   * Each of the two Lottie views has its own id and its own check, so the layout must contain both
   * for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView lavNoAstrologer;

  @NonNull
  public final LottieAnimationView lavOrderRequest;

  @NonNull
  public final TextView tvMaxDurationNote;

  @NonNull
  public final TextView tvNoAstrologers;

  private ActivityFreeAstrologerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull RecyclerView freeAstroRv,
      @NonNull SwipeRefreshLayout freeSwipePull, @NonNull TabLayout freeTabLayout,
      @NonNull LottieAnimationView lavNoAstrologer, @NonNull LottieAnimationView lavOrderRequest,
      @NonNull TextView tvMaxDurationNote, @NonNull TextView tvNoAstrologers) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.freeAstroRv = freeAstroRv;
    this.freeSwipePull = freeSwipePull;
    this.freeTabLayout = freeTabLayout;
    this.lavNoAstrologer = lavNoAstrologer;
    this.lavOrderRequest = lavOrderRequest;
    this.tvMaxDurationNote = tvMaxDurationNote;
    this.tvNoAstrologers = tvNoAstrologers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeAstrologerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeAstrologerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_free_astrologer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeAstrologerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup. For example, if lav_order_request is missing, the lookups
    // from appbar through lav_no_astrologer succeed, id holds lav_order_request at the break, and
    // tv_max_duration_note and tv_no_astrologers are never searched.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.free_astro_rv;
      RecyclerView freeAstroRv = ViewBindings.findChildViewById(rootView, id);
      if (freeAstroRv == null) {
        break missingId;
      }

      id = R.id.free_swipe_pull;
      SwipeRefreshLayout freeSwipePull = ViewBindings.findChildViewById(rootView, id);
      if (freeSwipePull == null) {
        break missingId;
      }

      // R.id names match the layout's ids exactly, including the mixed case of free_tabLayout, so
      // renaming the id in the layout requires the same change here.
      id = R.id.free_tabLayout;
      TabLayout freeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeTabLayout == null) {
        break missingId;
      }

      id = R.id.lav_no_astrologer;
      LottieAnimationView lavNoAstrologer = ViewBindings.findChildViewById(rootView, id);
      if (lavNoAstrologer == null) {
        break missingId;
      }

      id = R.id.lav_order_request;
      LottieAnimationView lavOrderRequest = ViewBindings.findChildViewById(rootView, id);
      if (lavOrderRequest == null) {
        break missingId;
      }

      id = R.id.tv_max_duration_note;
      TextView tvMaxDurationNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDurationNote == null) {
        break missingId;
      }

      id = R.id.tv_no_astrologers;
      TextView tvNoAstrologers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAstrologers == null) {
        break missingId;
      }

      // Reached only after all eight lookups have passed; the cast requires the layout's top view
      // to be a ConstraintLayout.
      return new ActivityFreeAstrologerBinding((ConstraintLayout) rootView, binding_appbar,
          freeAstroRv, freeSwipePull, freeTabLayout, lavNoAstrologer, lavOrderRequest,
          tvMaxDurationNote, tvNoAstrologers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
