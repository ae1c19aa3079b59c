/*
 * Binds the recharge history layout: a nested toolbar binding, a Lottie animation view with a text
 * view, a SwipeRefreshLayout and a RecyclerView are kept in final fields assigned once. Both
 * inflate overloads turn the layout resource into views and pass the root to bind. bind checks the
 * five children by id in order, stopping at the first one absent, and constructs the binding only
 * when none is missing.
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
import com.syrevo.app.android.R;

public final class ActivityRechargeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the appbar child, not the child view; its own fields give access to the
   * toolbar's views.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final LottieAnimationView emptyRecharge;

  @NonNull
  public final TextView emptyRechargeTv;

  @NonNull
  public final SwipeRefreshLayout rechargeHistorySwipeRefresh;

  @NonNull
  public final RecyclerView rechargeOrderRv;

  private ActivityRechargeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull LottieAnimationView emptyRecharge,
      @NonNull TextView emptyRechargeTv,
      @NonNull SwipeRefreshLayout rechargeHistorySwipeRefresh,
      @NonNull RecyclerView rechargeOrderRv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.emptyRecharge = emptyRecharge;
    this.emptyRechargeTv = emptyRechargeTv;
    this.rechargeHistorySwipeRefresh = rechargeHistorySwipeRefresh;
    this.rechargeOrderRv = rechargeOrderRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is unattached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout's root even when parent is given,
    // so bind receives the right view; the manual addView then attaches it and needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recharge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      // Found as a plain View and then wrapped, so the appbar only has to exist here; its own
      // children are resolved by LayoutToolbarBinding.bind.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Anything LayoutToolbarBinding.bind throws propagates straight out, skipping both the
      // remaining lookups and the message below.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.empty_recharge;
      LottieAnimationView emptyRecharge = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecharge == null) {
        break missingId;
      }

      id = R.id.empty_recharge_tv;
      TextView emptyRechargeTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyRechargeTv == null) {
        break missingId;
      }

      id = R.id.recharge_history_swipe_refresh;
      SwipeRefreshLayout rechargeHistorySwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rechargeHistorySwipeRefresh == null) {
        break missingId;
      }

      id = R.id.recharge_order_rv;
      RecyclerView rechargeOrderRv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeOrderRv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all lookups, so a missing child is reported
      // first; a root of any other type then throws ClassCastException.
      return new ActivityRechargeHistoryBinding((ConstraintLayout) rootView, binding_appbar,
          emptyRecharge, emptyRechargeTv, rechargeHistorySwipeRefresh, rechargeOrderRv);
    }
    // Example: with empty_recharge_tv absent but the appbar and empty_recharge present, id was
    // last set to R.id.empty_recharge_tv, so that resource name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
