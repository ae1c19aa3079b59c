/*
 * Binds the order history screen, whose LinearLayout root holds a toolbar binding, a custom
 * swipe-to-refresh container, a tab row and a ViewPager2. inflate builds the layout and passes its
 * root to bind. bind resolves the four children by ID in order and returns a complete binding or
 * throws naming the first one it cannot find.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syrevo.app.android.R;
import com.syrevo.app.android.utilities.CustomSwipeToRefresh;

public final class ActivityOrderHistoryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type and bind requires the root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  /**
   * Declared with the project's CustomSwipeToRefresh type, so the layout must use that class under
   * this ID. Otherwise the assignment from the lookup fails with ClassCastException.
   */
  @NonNull
  public final CustomSwipeToRefresh swipeOrderHistory;

  @NonNull
  public final TabLayout tabOrderHistory;

  @NonNull
  public final ViewPager2 vpOrderHistory;

  private ActivityOrderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarBinding appbar, @NonNull CustomSwipeToRefresh swipeOrderHistory,
      @NonNull TabLayout tabOrderHistory, @NonNull ViewPager2 vpOrderHistory) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.swipeOrderHistory = swipeOrderHistory;
    this.tabOrderHistory = tabOrderHistory;
    this.vpOrderHistory = vpOrderHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment is left to the next step.
    View root = inflater.inflate(R.layout.activity_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Nested binding for the toolbar include, built before the remaining lookups run.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.swipe_order_history;
      CustomSwipeToRefresh swipeOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (swipeOrderHistory == null) {
        break missingId;
      }

      id = R.id.tab_order_history;
      TabLayout tabOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderHistory == null) {
        break missingId;
      }

      id = R.id.vp_order_history;
      ViewPager2 vpOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (vpOrderHistory == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, so a root of another type passes every lookup and
      // then throws ClassCastException.
      return new ActivityOrderHistoryBinding((LinearLayout) rootView, binding_appbar,
          swipeOrderHistory, tabOrderHistory, vpOrderHistory);
    }
    // id holds whichever lookup broke out. For a missing vp_order_history it is that ID, turned
    // into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
