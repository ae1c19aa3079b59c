/*
 * Bundles a list screen with a nested toolbar binding, a recycler inside a swipe-refresh
 * container, and a Lottie animation and a text for the empty state, all under a constraint-layout
 * root.
 */
package com.syrevo.app.android.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class RechargeHistoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CommonToolbarBinding appbar;

  public final LottieAnimationView emptyRecharge;

  public final TextView emptyRechargeTv;

  public final SwipeRefreshLayout rechargeHistorySwipeRefresh;

  public final RecyclerView rechargeOrderRv;

  /**
   * The empty-state text comes before the root, and the toolbar binding comes last although it is
   * the first field; positional callers must follow this order, not the field order.
   */
  public RechargeHistoryBinding(TextView emptyRechargeTv, ConstraintLayout rootView,
      RecyclerView rechargeOrderRv, SwipeRefreshLayout rechargeHistorySwipeRefresh,
      LottieAnimationView emptyRecharge, CommonToolbarBinding appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.emptyRecharge = emptyRecharge;
    this.emptyRechargeTv = emptyRechargeTv;
    this.rechargeHistorySwipeRefresh = rechargeHistorySwipeRefresh;
    this.rechargeOrderRv = rechargeOrderRv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
