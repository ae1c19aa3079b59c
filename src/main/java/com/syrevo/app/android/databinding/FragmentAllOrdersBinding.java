/*
 * Connects the all-orders fragment layout to its order list, its empty-state animation and its
 * empty-state text. inflate builds the tree and delegates to bind, which finds all three children
 * by id under a RelativeLayout root. The instance holds only these references. Toggling between
 * the list and the empty-state views is left to the code that uses the fields.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class FragmentAllOrdersBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to RelativeLayout, so another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lavNoOrders;

  @NonNull
  public final RecyclerView rvOrdersHistory;

  @NonNull
  public final TextView tvNoOrders;

  private FragmentAllOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lavNoOrders, @NonNull RecyclerView rvOrdersHistory,
      @NonNull TextView tvNoOrders) {
    this.rootView = rootView;
    this.lavNoOrders = lavNoOrders;
    this.rvOrdersHistory = rvOrdersHistory;
    this.tvNoOrders = tvNoOrders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with false gives LayoutParams that fit the parent; the
    // separate addView keeps attaching under this method's control.
    View root = inflater.inflate(R.layout.fragment_all_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The animation is looked up first, then the list, then the text; the first null ends the
      // block with id still set to that view's id.
      id = R.id.lav_no_orders;
      LottieAnimationView lavNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (lavNoOrders == null) {
        break missingId;
      }

      id = R.id.rv_orders_history;
      RecyclerView rvOrdersHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvOrdersHistory == null) {
        break missingId;
      }

      id = R.id.tv_no_orders;
      TextView tvNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOrders == null) {
        break missingId;
      }

      // All three lookups succeeded here, so the constructor receives only non-null views.
      return new FragmentAllOrdersBinding((RelativeLayout) rootView, lavNoOrders, rvOrdersHistory,
          tvNoOrders);
    }
    // The id of the missing view is resolved to its package:id/name string; for rv_orders_history
    // the message ends with id/rv_orders_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
