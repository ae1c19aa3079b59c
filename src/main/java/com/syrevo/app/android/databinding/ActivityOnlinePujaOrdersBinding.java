/*
 * Gives typed access to the puja orders screen: a toolbar binding, the orders list, a
 * pull-to-refresh container, and an animation and text for the empty state. Instances come only
 * from bind, reached directly or through inflate. bind looks up the five children in declaration
 * order and either returns all of them or throws with the name of the first missing ID, so no
 * field is ever null.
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

public final class ActivityOnlinePujaOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final RecyclerView livePujaOrdersRv;

  @NonNull
  public final LottieAnimationView noPujaOrders;

  @NonNull
  public final TextView noPujaOrdersTv;

  /**
   * Looked up independently of livePujaOrdersRv; the binding does not record which view contains
   * which.
   */
  @NonNull
  public final SwipeRefreshLayout pujaOrdersSwipeRefresh;

  private ActivityOnlinePujaOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull RecyclerView livePujaOrdersRv,
      @NonNull LottieAnimationView noPujaOrders, @NonNull TextView noPujaOrdersTv,
      @NonNull SwipeRefreshLayout pujaOrdersSwipeRefresh) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.livePujaOrdersRv = livePujaOrdersRv;
    this.noPujaOrders = noPujaOrders;
    this.noPujaOrdersTv = noPujaOrdersTv;
    this.pujaOrdersSwipeRefresh = pujaOrdersSwipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlinePujaOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlinePujaOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater does not attach anything; the parent, if any, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_online_puja_orders, parent, false);
    // Attaching by hand requires a non-null parent, so passing true with null throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlinePujaOrdersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding before the later lookups, so an exception
      // from that bind stops the remaining lookups.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.live_puja_orders_rv;
      RecyclerView livePujaOrdersRv = ViewBindings.findChildViewById(rootView, id);
      if (livePujaOrdersRv == null) {
        break missingId;
      }

      id = R.id.no_puja_orders;
      LottieAnimationView noPujaOrders = ViewBindings.findChildViewById(rootView, id);
      if (noPujaOrders == null) {
        break missingId;
      }

      id = R.id.no_puja_orders_tv;
      TextView noPujaOrdersTv = ViewBindings.findChildViewById(rootView, id);
      if (noPujaOrdersTv == null) {
        break missingId;
      }

      id = R.id.puja_orders_swipe_refresh;
      SwipeRefreshLayout pujaOrdersSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pujaOrdersSwipeRefresh == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityOnlinePujaOrdersBinding((ConstraintLayout) rootView, binding_appbar,
          livePujaOrdersRv, noPujaOrders, noPujaOrdersTv, pujaOrdersSwipeRefresh);
    }
    // Example: if puja_orders_swipe_refresh is absent, the four earlier lookups pass and id holds
    // that ID at the break. The message then ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
