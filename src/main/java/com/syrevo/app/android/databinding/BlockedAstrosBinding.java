/*
 * Bundles a toolbar binding, a RecyclerView, a CustomSwipeToRefresh, a Lottie animation and a
 * TextView under a ConstraintLayout root, which getRoot returns.
 */
package com.syrevo.app.android.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.utilities.CustomSwipeToRefresh;

public final class BlockedAstrosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested CommonToolbarBinding rather than a View, so its views are reached through it as
   * appbar fields.
   */
  @NonNull
  public final CommonToolbarBinding appbar;

  @NonNull
  public final LottieAnimationView lavBlocked;

  @NonNull
  public final RecyclerView rvBlockedAstro;

  @NonNull
  public final CustomSwipeToRefresh swipeBlockedAstro;

  @NonNull
  public final TextView tvBlocked;

  /**
   * The parameter order differs from the field order: tvBlocked comes first and rootView second.
   * Callers must follow this signature, not the field list.
   */
  public BlockedAstrosBinding(@NonNull TextView tvBlocked, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBlockedAstro, @NonNull LottieAnimationView lavBlocked,
      @NonNull CommonToolbarBinding appbar, @NonNull CustomSwipeToRefresh swipeBlockedAstro) {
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

}
