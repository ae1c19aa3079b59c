/*
 * Bundles a list screen: a nested toolbar binding, a recycler inside a swipe-refresh container,
 * and an animation plus a text for the empty state, all under a constraint-layout root.
 */
package com.syrevo.app.android.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class KundliOrdersBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The toolbar is held as its own binding rather than as a view, so its child views are reached
   * through appbar.
   */
  public final CommonToolbarBinding appbar;

  public final RecyclerView kundliOrdersRv;

  public final SwipeRefreshLayout kundliOrdersSwipeRefresh;

  public final LottieAnimationView noKundliOrders;

  public final TextView noKundliOrdersTv;

  /**
   * Parameter order differs from field order: the empty-state text comes first and the root
   * second, so positional callers must follow this list.
   */
  public KundliOrdersBinding(TextView noKundliOrdersTv, ConstraintLayout rootView,
      RecyclerView kundliOrdersRv, SwipeRefreshLayout kundliOrdersSwipeRefresh,
      LottieAnimationView noKundliOrders, CommonToolbarBinding appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.kundliOrdersRv = kundliOrdersRv;
    this.kundliOrdersSwipeRefresh = kundliOrdersSwipeRefresh;
    this.noKundliOrders = noKundliOrders;
    this.noKundliOrdersTv = noKundliOrdersTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
