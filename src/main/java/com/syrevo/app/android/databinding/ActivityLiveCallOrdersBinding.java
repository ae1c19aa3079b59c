/*
 * Maps R.layout.activity_live_call_orders onto a toolbar binding, a RecyclerView, a
 * SwipeRefreshLayout, a Lottie animation view and a TextView. inflate yields the layout root and
 * passes it to bind, which finds each child by id and calls the private constructor. Any absent
 * child ends in an exception instead of a partial binding.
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

public final class ActivityLiveCallOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final RecyclerView liveCallOrdersRv;

  /**
   * A SwipeRefreshLayout found by its own id; this binding does not check whether liveCallOrdersRv
   * sits inside it.
   */
  @NonNull
  public final SwipeRefreshLayout liveOrdersSwipeRefresh;

  @NonNull
  public final LottieAnimationView noLiveOrders;

  @NonNull
  public final TextView noLiveOrdersTv;

  private ActivityLiveCallOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull RecyclerView liveCallOrdersRv,
      @NonNull SwipeRefreshLayout liveOrdersSwipeRefresh,
      @NonNull LottieAnimationView noLiveOrders, @NonNull TextView noLiveOrdersTv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.liveCallOrdersRv = liveCallOrdersRv;
    this.liveOrdersSwipeRefresh = liveOrdersSwipeRefresh;
    this.noLiveOrders = noLiveOrders;
    this.noLiveOrdersTv = noLiveOrdersTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveCallOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCallOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately through addView keeps the returned value as this layout's root, which
    // bind and getRoot rely on. The parent here only shapes layout params.
    View root = inflater.inflate(R.layout.activity_live_call_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCallOrdersBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its id.
    int id;
    // Each step sets id before its lookup. If no_live_orders is absent, the break leaves id at
    // R.id.no_live_orders, so that name is reported and no_live_orders_tv is skipped.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.live_call_orders_rv;
      RecyclerView liveCallOrdersRv = ViewBindings.findChildViewById(rootView, id);
      if (liveCallOrdersRv == null) {
        break missingId;
      }

      id = R.id.live_orders_swipe_refresh;
      SwipeRefreshLayout liveOrdersSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (liveOrdersSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.no_live_orders;
      LottieAnimationView noLiveOrders = ViewBindings.findChildViewById(rootView, id);
      if (noLiveOrders == null) {
        break missingId;
      }

      id = R.id.no_live_orders_tv;
      TextView noLiveOrdersTv = ViewBindings.findChildViewById(rootView, id);
      if (noLiveOrdersTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new ActivityLiveCallOrdersBinding((ConstraintLayout) rootView, binding_appbar,
          liveCallOrdersRv, liveOrdersSwipeRefresh, noLiveOrders, noLiveOrdersTv);
    }
    // Resolves the failing id to its resource name so the message identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
