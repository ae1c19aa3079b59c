/*
 * Binds the fragment_in_progress_orders layout, whose root is a RelativeLayout, to three typed
 * fields: lavNoOrders, rvOrdersHistory and tvNoOrders. The inflate overloads build the layout and
 * hand its root to bind. bind finds each child by ID in turn and throws a NullPointerException
 * naming the first ID it cannot find, so a returned binding always holds all three views.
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

public final class FragmentInProgressOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lavNoOrders;

  @NonNull
  public final RecyclerView rvOrdersHistory;

  @NonNull
  public final TextView tvNoOrders;

  private FragmentInProgressOrdersBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentInProgressOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInProgressOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToRoot stays false so the return value is
    // the layout root, and attaching happens below only when asked, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_in_progress_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInProgressOrdersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so on a break it identifies the absent view. For example,
    // a layout lacking rv_orders_history exits here with id set to R.id.rv_orders_history, and
    // tv_no_orders is never searched.
    missingId: {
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

      // The cast requires the layout's top element to be a RelativeLayout; all three children are
      // known to be non-null at this point.
      return new FragmentInProgressOrdersBinding((RelativeLayout) rootView, lavNoOrders,
          rvOrdersHistory, tvNoOrders);
    }
    // Converts the ID left in id into its resource name, so the exception text points at the
    // layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
