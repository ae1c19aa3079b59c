/*
 * Keeps typed references to the views of the activity_blocked_astrologer layout, so screen code
 * can reach them without id lookups. Both inflate overloads inflate the layout and pass its root
 * to bind, and a caller may also call bind on a root inflated elsewhere. bind looks up five ids
 * under the root in a fixed order and builds the instance only when all are found. Otherwise it
 * throws, naming the first absent id. The toolbar part is held as its own nested binding, not as a
 * single view.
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

public final class ActivityBlockedAstrologerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but a binding over the child found under R.id.appbar, so the toolbar's views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final LottieAnimationView lavBlocked;

  @NonNull
  public final RecyclerView rvBlockedAstro;

  @NonNull
  public final CustomSwipeToRefresh swipeBlockedAstro;

  @NonNull
  public final TextView tvBlocked;

  private ActivityBlockedAstrologerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull LottieAnimationView lavBlocked,
      @NonNull RecyclerView rvBlockedAstro, @NonNull CustomSwipeToRefresh swipeBlockedAstro,
      @NonNull TextView tvBlocked) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.lavBlocked = lavBlocked;
    this.rvBlockedAstro = rvBlockedAstro;
    this.swipeBlockedAstro = swipeBlockedAstro;
    this.tvBlocked = tvBlocked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedAstrologerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must attach it or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedAstrologerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, so attachToParent true with a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_blocked_astrologer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedAstrologerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.lav_blocked;
      LottieAnimationView lavBlocked = ViewBindings.findChildViewById(rootView, id);
      if (lavBlocked == null) {
        break missingId;
      }

      id = R.id.rv_blocked_astro;
      RecyclerView rvBlockedAstro = ViewBindings.findChildViewById(rootView, id);
      if (rvBlockedAstro == null) {
        break missingId;
      }

      id = R.id.swipe_blocked_astro;
      CustomSwipeToRefresh swipeBlockedAstro = ViewBindings.findChildViewById(rootView, id);
      if (swipeBlockedAstro == null) {
        break missingId;
      }

      id = R.id.tv_blocked;
      TextView tvBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocked == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // though every lookup above succeeded.
      return new ActivityBlockedAstrologerBinding((ConstraintLayout) rootView, binding_appbar,
          lavBlocked, rvBlockedAstro, swipeBlockedAstro, tvBlocked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
