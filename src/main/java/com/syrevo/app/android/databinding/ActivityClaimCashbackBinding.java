/*
 * Binds the activity_claim_cashback layout's views to typed final fields. inflate builds the view
 * tree and hands its root to bind, which checks six ids in a fixed order and constructs the
 * instance only when all six are present. The appbar child is wrapped in its own
 * LayoutToolbarBinding, and that binding is created before the remaining ids are checked. A
 * missing id ends bind with a NullPointerException naming that id.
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

public final class ActivityClaimCashbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the child with R.id.appbar rather than a view, so toolbar views are read
   * through its fields.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final LottieAnimationView lavNoCashback;

  @NonNull
  public final RecyclerView rvCashback;

  /**
   * Typed as the library's SwipeRefreshLayout, so the layout's swipe_cashback view must be that
   * class or a subclass.
   */
  @NonNull
  public final SwipeRefreshLayout swipeCashback;

  @NonNull
  public final TextView tvNoCashback;

  @NonNull
  public final TextView tvSubscriptionStatus;

  private ActivityClaimCashbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull LottieAnimationView lavNoCashback,
      @NonNull RecyclerView rvCashback, @NonNull SwipeRefreshLayout swipeCashback,
      @NonNull TextView tvNoCashback, @NonNull TextView tvSubscriptionStatus) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.lavNoCashback = lavNoCashback;
    this.rvCashback = rvCashback;
    this.swipeCashback = swipeCashback;
    this.tvNoCashback = tvNoCashback;
    this.tvSubscriptionStatus = tvSubscriptionStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaimCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by the explicit addView
    // below. Passing attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_claim_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaimCashbackBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Runs as soon as appbar is found, so any exception from the toolbar binding's own bind
      // surfaces before the later ids of this layout are checked.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.lav_no_cashback;
      LottieAnimationView lavNoCashback = ViewBindings.findChildViewById(rootView, id);
      if (lavNoCashback == null) {
        break missingId;
      }

      id = R.id.rv_cashback;
      RecyclerView rvCashback = ViewBindings.findChildViewById(rootView, id);
      if (rvCashback == null) {
        break missingId;
      }

      id = R.id.swipe_cashback;
      SwipeRefreshLayout swipeCashback = ViewBindings.findChildViewById(rootView, id);
      if (swipeCashback == null) {
        break missingId;
      }

      id = R.id.tv_no_cashback;
      TextView tvNoCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCashback == null) {
        break missingId;
      }

      id = R.id.tv_subscription_status;
      TextView tvSubscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStatus == null) {
        break missingId;
      }

      // Reached only after all six lookups pass. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityClaimCashbackBinding((ConstraintLayout) rootView, binding_appbar,
          lavNoCashback, rvCashback, swipeCashback, tvNoCashback, tvSubscriptionStatus);
    }
    // Only the first missing id in lookup order is named, for example
    // "com.syrevo.app.android:id/rv_cashback".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
