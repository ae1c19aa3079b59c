/*
 * Binds the premium kundli orders layout: it exposes a nested toolbar binding, a RecyclerView, a
 * SwipeRefreshLayout, a Lottie animation view and a text view as final fields set once in the
 * constructor. The inflate overloads create the view tree and hand its root to bind, which
 * resolves each child by id in a fixed order and builds the binding only when all five are found.
 * Otherwise it throws with the resource name of the first id that was not found.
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

public final class ActivityPremiumKundliOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the appbar child rather than the child view itself, so toolbar
   * views are reached through its fields.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final RecyclerView kundliOrdersRv;

  @NonNull
  public final SwipeRefreshLayout kundliOrdersSwipeRefresh;

  @NonNull
  public final LottieAnimationView noKundliOrders;

  @NonNull
  public final TextView noKundliOrdersTv;

  private ActivityPremiumKundliOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull RecyclerView kundliOrdersRv,
      @NonNull SwipeRefreshLayout kundliOrdersSwipeRefresh,
      @NonNull LottieAnimationView noKundliOrders, @NonNull TextView noKundliOrdersTv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.kundliOrdersRv = kundliOrdersRv;
    this.kundliOrdersSwipeRefresh = kundliOrdersSwipeRefresh;
    this.noKundliOrders = noKundliOrders;
    this.noKundliOrdersTv = noKundliOrdersTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumKundliOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumKundliOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root and not parent;
    // attaching is done by hand below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_premium_kundli_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumKundliOrdersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      // The appbar child is looked up as a plain View because only LayoutToolbarBinding.bind needs
      // it; a missing appbar exits before that call.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // An exception from LayoutToolbarBinding.bind leaves this method directly, so the missing-id
      // message below is not produced for it, and the later ids are never checked.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.kundli_orders_rv;
      RecyclerView kundliOrdersRv = ViewBindings.findChildViewById(rootView, id);
      if (kundliOrdersRv == null) {
        break missingId;
      }

      id = R.id.kundli_orders_swipe_refresh;
      SwipeRefreshLayout kundliOrdersSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (kundliOrdersSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.no_kundli_orders;
      LottieAnimationView noKundliOrders = ViewBindings.findChildViewById(rootView, id);
      if (noKundliOrders == null) {
        break missingId;
      }

      id = R.id.no_kundli_orders_tv;
      TextView noKundliOrdersTv = ViewBindings.findChildViewById(rootView, id);
      if (noKundliOrdersTv == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root that is not a ConstraintLayout can cause a ClassCastException.
      return new ActivityPremiumKundliOrdersBinding((ConstraintLayout) rootView, binding_appbar,
          kundliOrdersRv, kundliOrdersSwipeRefresh, noKundliOrders, noKundliOrdersTv);
    }
    // For example, if the RecyclerView and the text view are both absent, id holds
    // R.id.kundli_orders_rv, since lookups stop at the first failure, and only that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
