/*
 * Wraps the astrologer gift order layout in a typed holder. inflate builds the view tree and hands
 * its root to bind, which looks up each required child by id and only then calls the private
 * constructor. The toolbar child becomes its own nested binding rather than a raw view. Any absent
 * child stops binding with an exception naming that id.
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

public final class AstrologerGiftOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built in bind from the child found under R.id.appbar, so callers reach the toolbar's views
   * through this nested binding.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final LottieAnimationView noProfileGiftOrders;

  @NonNull
  public final TextView noProfileGiftTv;

  @NonNull
  public final RecyclerView profileGiftOrdersRv;

  @NonNull
  public final SwipeRefreshLayout profileGiftSwipeRefresh;

  private AstrologerGiftOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull LottieAnimationView noProfileGiftOrders,
      @NonNull TextView noProfileGiftTv, @NonNull RecyclerView profileGiftOrdersRv,
      @NonNull SwipeRefreshLayout profileGiftSwipeRefresh) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.noProfileGiftOrders = noProfileGiftOrders;
    this.noProfileGiftTv = noProfileGiftTv;
    this.profileGiftOrdersRv = profileGiftOrdersRv;
    this.profileGiftSwipeRefresh = profileGiftSwipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstrologerGiftOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstrologerGiftOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from it without adding the
    // view, so the view is attached at most once, below.
    View root = inflater.inflate(R.layout.astrologer_gift_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AstrologerGiftOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out past the return with id still set to the id just tried, so the
    // error names the first missing view. For example, if no_profile_gift_tv is absent, id equals
    // R.id.no_profile_gift_tv when control reaches the throw.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar != null) {
        // The toolbar binding is created before the remaining lookups, so a problem inside the
        // toolbar subtree surfaces ahead of checks on the other children.
        LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);
        id = R.id.no_profile_gift_orders;
        LottieAnimationView noProfileGiftOrders = ViewBindings.findChildViewById(rootView, id);
        if (noProfileGiftOrders == null) {
          break missingId;
        }

        id = R.id.no_profile_gift_tv;
        TextView noProfileGiftTv = ViewBindings.findChildViewById(rootView, id);
        if (noProfileGiftTv == null) {
          break missingId;
        }

        id = R.id.profile_gift_orders_rv;
        RecyclerView profileGiftOrdersRv = ViewBindings.findChildViewById(rootView, id);
        if (profileGiftOrdersRv == null) {
          break missingId;
        }

        id = R.id.profile_gift_swipe_refresh;
        SwipeRefreshLayout profileGiftSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (profileGiftSwipeRefresh == null) {
          break missingId;
        }

        // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
        // with ClassCastException instead of the missing-view error.
        return new AstrologerGiftOrderBinding((ConstraintLayout) rootView, binding_appbar,
            noProfileGiftOrders, noProfileGiftTv, profileGiftOrdersRv, profileGiftSwipeRefresh);
      }
    }
    // Reached only after a break or a null appbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
