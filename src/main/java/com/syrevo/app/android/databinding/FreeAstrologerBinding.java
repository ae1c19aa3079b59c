/*
 * Builds a binding for a screen with a ConstraintLayout root holding a toolbar, a tab bar, a
 * pull-to-refresh container, a list, two Lottie animations and two text views. inflate creates the
 * layout and then looks up each required child in turn, setting id before each lookup. The first
 * lookup that returns null falls out of the nested checks to a throw that names that id. Only when
 * all eight are found does it call the constructor, which stores them in final fields. getRoot
 * returns the inflated root.
 */
package com.syrevo.app.android.databinding;

import androidx.viewbinding.ViewBindings;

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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.syrevo.app.android.R;

public final class FreeAstrologerBinding implements ViewBinding {
  @NonNull
  public final CommonToolbarBinding appbar;

  @NonNull
  public final RecyclerView freeAstroRv;

  @NonNull
  public final SwipeRefreshLayout freeSwipePull;

  @NonNull
  public final TabLayout freeTabLayout;

  @NonNull
  public final LottieAnimationView lavNoAstrologer;

  @NonNull
  public final LottieAnimationView lavOrderRequest;

  @NonNull
  public final TextView tvMaxDurationNote;

  @NonNull
  public final TextView tvNoAstrologers;

  @NonNull
  private final ConstraintLayout rootView;

  public FreeAstrologerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarBinding appbar, @NonNull RecyclerView freeAstroRv,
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

  @NonNull
  public static FreeAstrologerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the new view is not added to parent. parent, when not null, only
    // supplies layout parameters, and the caller attaches the returned root itself.
    View root = inflater.inflate(R.layout.activity_free_astrologer, parent, false);
    // Tracks the id being looked up so a missing view can be reported by name.
    int id = R.id.appbar;
    View appbar = ViewBindings.findChildViewById(root, R.id.appbar);
    if (appbar != null) {
      // The toolbar view is wrapped in its own binding at once, before the remaining lookups, so
      // the field holds a binding rather than a raw view.
      CommonToolbarBinding binding_appbar = CommonToolbarBinding.bind(appbar);
      id = R.id.free_astro_rv;
      RecyclerView freeAstroRv = (RecyclerView) ViewBindings.findChildViewById(root, R.id.free_astro_rv);
      if (freeAstroRv != null) {
        id = R.id.free_swipe_pull;
        // Each cast is to the field's type. A view found under this id but of another class throws
        // ClassCastException instead of the missing-view error.
        SwipeRefreshLayout freeSwipePull = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, R.id.free_swipe_pull);
        if (freeSwipePull != null) {
          id = R.id.free_tabLayout;
          TabLayout freeTabLayout = (TabLayout) ViewBindings.findChildViewById(root, R.id.free_tabLayout);
          if (freeTabLayout != null) {
            id = R.id.lav_no_astrologer;
            LottieAnimationView lavNoAstrologer = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.lav_no_astrologer);
            if (lavNoAstrologer != null) {
              id = R.id.lav_order_request;
              LottieAnimationView lavOrderRequest = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.lav_order_request);
              if (lavOrderRequest != null) {
                id = R.id.tv_max_duration_note;
                TextView tvMaxDurationNote = (TextView) ViewBindings.findChildViewById(root, R.id.tv_max_duration_note);
                if (tvMaxDurationNote != null) {
                  id = R.id.tv_no_astrologers;
                  TextView tvNoAstrologers = (TextView) ViewBindings.findChildViewById(root, R.id.tv_no_astrologers);
                  if (tvNoAstrologers != null) {
                    // The cast assumes the top view of the inflated layout is a ConstraintLayout.
                    return new FreeAstrologerBinding((ConstraintLayout) root, binding_appbar,
                        freeAstroRv, freeSwipePull, freeTabLayout, lavNoAstrologer, lavOrderRequest,
                        tvMaxDurationNote, tvNoAstrologers);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, and id then holds that lookup's id. For example,
    // if appbar and free_astro_rv resolve but free_swipe_pull does not, id was set to
    // free_swipe_pull just before the failed lookup, and the message names it.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
