/*
 * Holds typed references to the views of the live-orders screen. Callers get an instance from
 * `bind`, either directly on a view tree they already have or through one of the `inflate`
 * overloads, which inflate `activity_live_orders` and then call `bind`. `bind` checks that each
 * required view exists before it builds the object, so every public field is non-null once
 * construction succeeds. The root view must be a `ConstraintLayout`.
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

public final class ActivityLiveOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final SwipeRefreshLayout liveOrdersSwipeRefresh;

  @NonNull
  public final RecyclerView liveSessionsRv;

  @NonNull
  public final LottieAnimationView noLiveOrders;

  @NonNull
  public final TextView noLiveOrdersTv;

  private ActivityLiveOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull SwipeRefreshLayout liveOrdersSwipeRefresh,
      @NonNull RecyclerView liveSessionsRv, @NonNull LottieAnimationView noLiveOrders,
      @NonNull TextView noLiveOrdersTv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.liveOrdersSwipeRefresh = liveOrdersSwipeRefresh;
    this.liveSessionsRv = liveSessionsRv;
    this.noLiveOrders = noLiveOrders;
    this.noLiveOrdersTv = noLiveOrdersTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to `bind`, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityLiveOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent passed on is null, so the inflated root gets no layout parameters from a parent
    // and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout parameters without
    // adding the view yet. When `attachToParent` is true, the add happens below, so `parent` must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_live_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets `id` before it searches, so after a `break` the variable `id` still names the
    // view that was not found. The lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The appbar view is found as a plain `View` and then handed to `LayoutToolbarBinding.bind`,
      // and the object that call returns is what gets stored.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.live_orders_swipe_refresh;
      SwipeRefreshLayout liveOrdersSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (liveOrdersSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.live_sessions_rv;
      RecyclerView liveSessionsRv = ViewBindings.findChildViewById(rootView, id);
      if (liveSessionsRv == null) {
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

      // Reached only when all five lookups succeeded. The cast throws `ClassCastException` if the
      // layout root is not a `ConstraintLayout`.
      return new ActivityLiveOrdersBinding((ConstraintLayout) rootView, binding_appbar,
          liveOrdersSwipeRefresh, liveSessionsRv, noLiveOrders, noLiveOrdersTv);
    }
    // Reached only through a `break`. It turns the numeric id into its resource name for the
    // message, so a missing `no_live_orders_tv` produces text ending in `id/no_live_orders_tv`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
